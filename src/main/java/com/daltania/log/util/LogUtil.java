/*
 * A static facade that forwards every call to one shared Log, obtained from LogFactory for LogUtil
 * itself, so callers can log without holding a logger. The field is filled when the class loads
 * and is read on every call. After init() replaces it, every later call from any caller goes to
 * the new instance. The private constructor keeps the class from being instantiated.
 */
package com.daltania.log.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

public class LogUtil {

    /**
     * This is not final because init() replaces it. Every method here reads this one field, so all
     * callers share the same logger and its level.
     */
    private static Log LOG = LogFactory.getLogger(LogUtil.class);

    private LogUtil(){}

    public static void d(String message){
        LOG.d(message);
    }

    public static void debug(String message){
        LOG.debug(message);
    }

    public static void e(String message){
        LOG.e(message);
    }

    public static void error(String message){
        LOG.error(message);
    }

    public static void i(String message){
        LOG.i(message);
    }

    public static void info(String message){
        LOG.info(message);
    }

    /**
     * Asks LogFactory again for the LogUtil logger and stores the result. Without this call, the
     * instance fetched at class load stays in use even if LogFactory would now return another.
     */
    public static void init() {
        //重新获取LOG
        LOG = LogFactory.getLogger(LogUtil.class);
    }

    /**
     * These checks reflect whichever LOG is current, so callers can skip building a costly message
     * that would not print.
     */
    public static boolean isDebugEnabled(){
        return LOG.isDebugEnabled();
    }

    public static boolean isErrorEnabled(){
        return LOG.isErrorEnabled();
    }

    public static boolean isInfoEnabled(){
        return LOG.isInfoEnabled();
    }

    public static boolean isWarnEnabled(){
        return LOG.isWarnEnabled();
    }

    public static void w(String message){
        LOG.w(message);
    }

    public static void warn(String message){
        LOG.warn(message);
    }

    public static void d(Object message){
        LOG.d(message);
    }

    public static void debug(Object message){
        LOG.debug(message);
    }

    public static void e(Object message){
        LOG.e(message);
    }

    public static void error(Object message){
        LOG.error(message);
    }

    public static void i(Object message){
        LOG.i(message);
    }

    public static void info(Object message){
        LOG.info(message);
    }

    public static void w(Object message){
        LOG.w(message);
    }

    public static void warn(Object message){
        LOG.warn(message);
    }

    public static void d(String message, Throwable throwable){
        LOG.d(message, throwable);
    }

    public static void debug(String message, Throwable throwable){
        LOG.debug(message, throwable);
    }

    public static void e(String message, Throwable throwable){
        LOG.e(message, throwable);
    }

    public static void error(String message, Throwable throwable){
        LOG.error(message, throwable);
    }

    public static void i(String message, Throwable throwable){
        LOG.i(message, throwable);
    }

    public static void info(String message, Throwable throwable){
        LOG.info(message, throwable);
    }

    public static void w(String message, Throwable throwable){
        LOG.w(message, throwable);
    }

    public static void warn(String message, Throwable throwable){
        LOG.warn(message, throwable);
    }
}
