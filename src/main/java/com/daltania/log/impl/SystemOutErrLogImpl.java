/*
 * Writes log lines to the console streams, filtered by a numeric level fixed when the object is
 * built. Every constructor ends in the three-argument one, which stores the name and date pattern
 * and turns the level name into a number with toLevel. Each logging method checks its isXEnabled
 * threshold, builds a prefix through Util.createLogPrefix and prints it. Debug, info and warn go
 * to System.out, error goes to System.err, and throwables go through printStackTrace. The
 * short-named methods only forward to the matching full-named ones.
 */
package com.daltania.log.impl;

import com.daltania.log.Log;
import com.daltania.log.util.Util;

public class SystemOutErrLogImpl implements Log{

    private static final String DATE_PATTERN_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final String LEVEL_NAME_DEFAULT = "DEBUG";

    private String logName;
    private String datePattern;

    private int level;

    /**
     * Maps a level name, ignoring case, to the number that the isXEnabled methods compare against.
     * OFF and FATAL give 0, which is below every threshold, so nothing prints; ERROR gives 3, WARN
     * 4, INFO 6, and DEBUG and TRACE give 7. A null or unknown name matches no branch, so it
     * prints a warning to System.err and falls back to 6; "VERBOSE", for example, behaves like
     * INFO.
     */
    private static int toLevel(String levelName){

        if("OFF".equalsIgnoreCase(levelName) || "FATAL".equalsIgnoreCase(levelName)){
            return 0;
        }else if("ERROR".equalsIgnoreCase(levelName)){
            return 3;
        }else if("WARN".equalsIgnoreCase(levelName)){
            return 4;
        }else if("INFO".equalsIgnoreCase(levelName)){
            return 6;
        }else if("DEBUG".equalsIgnoreCase(levelName) || "TRACE".equalsIgnoreCase(levelName)){
            return 7;
        }else{
            // The warning passes levelName in the slot Util names threadId, so the rejected name
            // shows in the second bracket of the prefix.
            System.err.println(Util.createLogPrefix(DATE_PATTERN_DEFAULT, levelName, SystemOutErrLogImpl.class.getName())
                    .append(" levelName[").append(levelName)
                    .append("] Undefined. So log return to INFO")
            );
            return 6;
        }
    }


    /**
     * The default level is DEBUG, so a logger made from a name alone prints all four levels.
     */
    public SystemOutErrLogImpl(String logName){
        this(logName, DATE_PATTERN_DEFAULT, LEVEL_NAME_DEFAULT);
    }

    public SystemOutErrLogImpl(Class<?> logClazz, String datePattern, String levelName){
        // A null class gives an empty log name rather than an exception.
        this((logClazz == null ? "" : logClazz.getName()), datePattern, levelName);
    }

    public SystemOutErrLogImpl(String logName, String datePattern, String levelName){
        this.logName = logName;
        this.datePattern = datePattern;

        this.level = toLevel(levelName);
    }

    /**
     * The level label goes in the slot Util names threadId, so a line reads like
     * "[time][DEBUG][logName] - message".
     */
    public StringBuilder createLogPrefix(String threadId){
        return Util.createLogPrefix(datePattern, threadId, logName);
    }

    /**
     * Builds the same prefix, but with a caller-supplied name in place of this logger's own name.
     */
    public StringBuilder createLogPrefix(String threadId, String logName){
        return Util.createLogPrefix(datePattern, threadId, logName);
    }

    @Override
    public void debug(Object message) {
        if(isDebugEnabled()){
            System.out.println(createLogPrefix("DEBUG").append(message));
        }
    }

    @Override
    public void debug(String message) {
        if(isDebugEnabled()){
            System.out.println(createLogPrefix("DEBUG").append(message));
        }
    }

    /**
     * The level is checked here and again inside debug(message), so the stack trace prints only
     * when debug is enabled. Throwable.printStackTrace() sends it to System.err even though the
     * message line went to System.out.
     */
    @Override
    public void debug(String message, Throwable throwable) {
        if(isDebugEnabled()){
            debug(message);
            if(throwable != null){
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void d(String message) {
        debug(message);
    }

    @Override
    public void d(Object message) {
        debug(message);
    }

    @Override
    public void d(String message, Throwable throwable) {
        debug(message, throwable);
    }

    @Override
    public void error(Object message) {
        if(isErrorEnabled()){
            System.err.println(createLogPrefix("ERROR").append(message));
        }
    }

    @Override
    public void error(String message) {
        if(isErrorEnabled()){
            System.err.println(createLogPrefix("ERROR").append(message));
        }
    }

    @Override
    public void error(String message, Throwable throwable) {
        if(isErrorEnabled()){
            error(message);
            if(throwable != null){
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void e(String message) {
        error(message);
    }

    @Override
    public void e(Object message) {
        error(message);
    }

    @Override
    public void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    /**
     * "WARN " and "INFO " carry a trailing space so their prefixes line up with the five-letter
     * DEBUG and ERROR.
     */
    @Override
    public void warn(Object message) {
        if(isWarnEnabled()){
            System.out.println(createLogPrefix("WARN ").append(message));
        }
    }

    @Override
    public void warn(String message) {
        if(isWarnEnabled()){
            System.out.println(createLogPrefix("WARN ").append(message));
        }
    }

    @Override
    public void warn(String message, Throwable throwable) {
        if(isWarnEnabled()){
            warn(message);
            if(throwable != null){
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void w(String message) {
        warn(message);
    }

    @Override
    public void w(Object message) {
        warn(message);
    }

    @Override
    public void w(String message, Throwable throwable) {
        warn(message, throwable);
    }

    @Override
    public void info(Object message) {
        if(isInfoEnabled()){
            System.out.println(createLogPrefix("INFO ").append(message));
        }
    }

    @Override
    public void info(String message) {
        if(isInfoEnabled()){
            System.out.println(createLogPrefix("INFO ").append(message));
        }
    }

    @Override
    public void info(String message, Throwable throwable) {
        if(isInfoEnabled()){
            info(message);
            if(throwable != null){
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void i(String message) {
        info(message);
    }

    @Override
    public void i(Object message) {
        info(message);
    }

    @Override
    public void i(String message, Throwable throwable) {
        info(message, throwable);
    }

    /**
     * The thresholds rise as severity falls. With level 4 (WARN), isWarnEnabled and isErrorEnabled
     * are true, while isInfoEnabled (needs 6) and isDebugEnabled (needs 7) are false.
     */
    @Override
    public boolean isDebugEnabled() {
        return this.level >= 7;
    }

    @Override
    public boolean isErrorEnabled() {
        return this.level >= 3;
    }

    @Override
    public boolean isInfoEnabled() {
        return this.level >= 6;
    }

    @Override
    public boolean isWarnEnabled() {
        return this.level >= 4;
    }

    @Override
    public String getLogName() {
        return logName;
    }

    @Override
    public String getInnerLogImplClassName() {
        return SystemOutErrLogImpl.class.getName();
    }

}
