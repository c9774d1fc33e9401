/*
 * Builds one complete log line in the Android logcat layout through Util.togetherLog. The date
 * pattern, process id and process name always come from AndroidLogCatImpl's static getters,
 * whatever the type of log. Only the log name is taken from the given log, and a null log gives a
 * null name.
 */
package com.daltania.log.util;

import com.daltania.log.Log;
import com.daltania.log.impl.AndroidLogCatImpl;

public class AndroidLogCatUtil {

    public static String togetherLog(Log log, String threadId, String message, Throwable throwable){
        if(log instanceof AndroidLogCatImpl){
            return Util.togetherLog(AndroidLogCatImpl.getDatePattern(), threadId, log.getLogName(), AndroidLogCatImpl.getProcessId(), AndroidLogCatImpl.getProcessName(), message, throwable);
        }else{
            String logName = (log == null ? null : log.getLogName());
            return Util.togetherLog(AndroidLogCatImpl.getDatePattern(), threadId, logName, AndroidLogCatImpl.getProcessId(), AndroidLogCatImpl.getProcessName(), message, throwable);
        }
    }

}
