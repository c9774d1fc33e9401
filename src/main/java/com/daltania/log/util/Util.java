/*
 * Shared helpers for the logging code: formatting and parsing dates, turning throwables into text,
 * and assembling log lines. togetherLog calls createLogPrefix, which calls formatDate; it then
 * appends the message and an optional stack trace and ends the line with LINE_SEPARATOR. Every
 * date helper creates a fresh SimpleDateFormat on each call, so no formatter instance is shared
 * between threads.
 */
package com.daltania.log.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//这不是javabean
public class Util {

    public static final String TIME_PATTERN_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static final Charset UTF_8 = Charset.forName("UTF-8");//UTF-8这串字符提取出来

    /**
     * 换行符
     *  "\n"：{ 0x0a }
     *  "\r"：{ 0x0d }
     *  "\r\n"：{ 0x0d, 0x0a }
     */
    public static final String LINE_SEPARATOR;

    static{
        // getProperty can throw, for example a SecurityException. The catch keeps the class
        // loadable, and the empty value left behind is then replaced with "\n" by the check below.
        String lineSeparator = "";
        try{
            lineSeparator = System.getProperty("line.separator");
        } catch (Exception e) {}

        if(lineSeparator == null || "".equals(lineSeparator)){
            lineSeparator = "\n";
        }
        LINE_SEPARATOR = lineSeparator;
    }

    /**
     * This is 24 × 60 × 60 × 1000 = 86400000, the number of milliseconds in one day.
     */
    public static final int PRE_DAY_MILLISECOND = 86400000;

    /**
     * Returns one line, the class name then the message, such as "java.io.IOException: closed". A
     * throwable with no message yields its class name followed by ": null".
     */
    public static String getThrowableForShort(Throwable throwable){
        StringBuilder result = new StringBuilder(300);
        if(throwable == null){
            result.append("null");
        }else{
            result.append(throwable.getClass().getName());
            result.append(": ");
            result.append(throwable.getMessage());
        }
        return result.toString();
    }
    public static String getThrowableStackTrace(final Throwable throwable) {
        if (throwable == null) {
            return "null";
        } else {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            // The flush makes sure everything printStackTrace wrote has reached the StringWriter
            // before it is read.
            pw.flush();
            return sw.toString();
        }
    }

    public static String getStackTrace() {
        // The new Throwable records the call stack at this point, so the text starts with
        // "java.lang.Throwable" and its top frame is this method.
        return getThrowableStackTrace(new Throwable());
    }

    public static long getCurrentThreadId(){
        Thread currThread = Thread.currentThread();
        return currThread.getId();
    }

    public static String togetherLog(String datePattern, String threadId, String logName, int processId, String processName, String message, Throwable throwable){
        try{
            StringBuilder result = createLogPrefix(datePattern, threadId, logName, processId, processName);
            result.append(message);
            if(throwable != null){
                // The trace follows the message directly, with no separator added between them;
                // only the end of the whole line gets LINE_SEPARATOR.
                result.append(getThrowableStackTrace(throwable));
            }
            return result.append(LINE_SEPARATOR).toString();
        }catch (Throwable t){
            // If building the line throws anything, this simpler form is returned instead. It uses
            // Date.toString and the throwable's toString, and has no trailing line separator.
            return "[" + new Date() + "][" + threadId + "][" + logName + "] - " + message + " throwable: " + throwable;
        }
    }

    /**
     * 创建日志前缀
     * @param datePattern
     * @param threadId
     * @param logName
     * @param processId
     * @param processName
     * @return
     */
    public static StringBuilder createLogPrefix(String datePattern, String threadId, String logName, int processId, String processName){
        StringBuilder result = new StringBuilder(1000);
        result.append("[").append(formatDate(datePattern)).append("][").append(threadId).append("][").append(logName).append("]");
        // The process block is added only for a non-negative id and a non-empty name. For example,
        // id 12, name "app" and current thread 1 give "[time][tid][name][12][app][1] - ".
        if(processId >= 0 && processName != null && !"".equals(processName)){
            //有进程信息时追加进程号、进程名和线程号
            result.append("[").append(processId).append("][").append(processName);
            result.append("][").append(getCurrentThreadId()).append("]");
        }
        result.append(" - ");

        return result;
    }

    /**
     * 创建不带进程信息的日志前缀
     * @param datePattern
     * @param threadId
     * @param logName
     * @return
     */
    public static StringBuilder createLogPrefix(String datePattern, String threadId, String logName){
        // Passing -1 and null means the process block is always skipped.
        return createLogPrefix(datePattern, threadId, logName, -1, null);
    }

    public static String formatDate(){
        return formatDate(new Date(), null, null);
    }

    public static String formatDate(String datePattern){
        return formatDate(new Date(), datePattern, null);
    }

    public static String formatDate(Date date, String datePattern){
        return formatDate(date, datePattern, null);
    }

    public static String formatDate(long milliseconds, String datePattern){
        return formatDate(new Date(milliseconds), datePattern, null);
    }

    public static String formatDate(Date date, String datePattern, TimeZone timeZone){
        return formatDate(date, datePattern, timeZone, Locale.US);
    }

    public static String formatDate(Date date, String datePattern, TimeZone timeZone, Locale locale){
        // A null or empty pattern means the default pattern with zone offset. A pattern of only
        // spaces is not treated as empty here, unlike in toDate, which trims first.
        if(datePattern == null || datePattern.length() <= 0) datePattern = TIME_PATTERN_DEFAULT;
        try{
            // A null locale uses the JVM default locale, and a null time zone leaves the formatter
            // on the default zone.
            DateFormat dateInsertFormat1 = locale == null ? new SimpleDateFormat(datePattern) : new SimpleDateFormat(datePattern, locale);
            if(timeZone != null) dateInsertFormat1.setTimeZone(timeZone);
            return dateInsertFormat1.format(date);
        }catch (Exception e){
            // An invalid pattern makes SimpleDateFormat throw. The fallback is Date.toString of
            // the current time, even when a different date was passed in.
            return String.valueOf(new Date());
        }
    }

    public static Date toDate(String date, String datePattern, TimeZone timeZone, Date errorReturn){
        return toDate(date, datePattern, timeZone, errorReturn, Locale.US);
    }

    public static Date toDate(String date, String datePattern, TimeZone timeZone, Date errorReturn, Locale locale){
        // Blank input or a parse failure returns the caller's errorReturn instead of throwing, so
        // callers pick their own error value, null included.
        if(date == null || "".equals(date.trim())){
            return errorReturn;
        }else{
            if(datePattern == null || "".equals(datePattern.trim())){
                datePattern = TIME_PATTERN_DEFAULT;
            }
            try{
                DateFormat dateFormat = locale == null ? new SimpleDateFormat(datePattern) : new SimpleDateFormat(datePattern, locale);
                if(timeZone != null) dateFormat.setTimeZone(timeZone);
                return dateFormat.parse(date);
            } catch (Exception e) {
                return errorReturn;
            }
        }
    }

}
