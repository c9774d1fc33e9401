package com.evtavo.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * log util, print log through android.util.Log, and write to a file in the app's external files dir.
 * 1.Log.v the message you would never want to display in a released app.
 * 2.Log.d the message you would want to display in a released app.
 * 3.Log.i some exceptional but not erroneous events.
 * 4.Log.w might recover eventually.
 * 5.Log.e indicates immediate attention is required.
 */
@SuppressLint("NewApi")
public class MLog {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final String NULL_TIPS = "Log with null object";

    private static final String NULL = "null";

    private static final String PARAM = "Param";

    // path of the log file, resolved lazily from the external files dir
    private static String MYLOG_PATH_SDCARD_DIR = "";

    private static final String SUFFIX = ".java";

    /**
     * Frame index read by wrapperContent; it counts the calls between the public log method and
     * getStackTrace, so adding or removing a wrapper call changes which frame gives the class,
     * method and line.
     */
    private static final int STACK_TRACE_INDEX = 5;

    private static boolean flag;

    public static boolean isDebug;

    public static Context mContext;

    public static final int JSON_INDENT = 4;

    // whether log lines are also written to the log file
    private static Boolean MYLOG_WRITE_TO_FILE = false;
    private static String TAG = "MLog";
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

    @SuppressLint("LongLogTag")
    public static String byteArrayToHexStr(byte[] byteArray) {
        if (byteArray == null) {
            // A null array yields null, which d_bytes then prints as the text "null".
            return null;
        }
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // Two hex digits per byte; an empty array gives an empty string.
        char[] hexChars = new char[byteArray.length * 2];
        for (int j = 0; j < byteArray.length; j++) {
            // Masking makes the byte unsigned, so -1 becomes 255 and maps to "FF" instead of a
            // negative index.
            int v = byteArray[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Deletes the log file.
     */
    public static void clearLog() {
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR)) {
            // The path is resolved on first use, so mContext must be assigned before any file
            // operation, or this throws a NullPointerException.
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("")
                    .getPath() + "/mlog.txt";
        }
        File file = new File(MYLOG_PATH_SDCARD_DIR);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void d(String tag, String msg) {
        if (flag) {
            Log.d(tag, msg);
            writeLogtoFile(String.valueOf('d'), tag, msg);
        }
    }

    @SuppressLint("LongLogTag")
    public static void d_bytes(String tag, String msg, byte[] data) {
        String log;
        // The tag appears both as the Log tag and at the start of the message.
        log = tag + " $ " + msg + ", bytes is " + MLog.byteArrayToHexStr(data);
        if (flag) {
            MLog.d(tag, log);
        }
    }

    public static void e(String msg) {
        e("MLog", msg);
    }

    public static String getLogFile() {
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR)) {
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("")
                    .getPath() + "/mlog.txt";
        }
        return MYLOG_PATH_SDCARD_DIR;
    }


    /**
     * Get the object string.
     *
     * @param objects the objects to be printed
     * @return object string
     */
    private static String getObjectsString(Object... objects) {
        // Several objects are listed one per line after a leading newline, e.g. ("a", null) gives
        // "\nParam[0] = a\nParam[1] = null\n". An empty array reaches objects[0] and throws.
        if (objects.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    stringBuilder.append(PARAM).append("[").append(i).append("]").append(" = ").append(NULL).append("\n");
                } else {
                    stringBuilder.append(PARAM).append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
                }
            }
            return stringBuilder.toString();
        } else {
            Object object = objects[0];
            return object == null ? NULL : object.toString();
        }
    }

    public static void i(String tag, String msg) {
        if (flag) {
            Log.i(tag, msg);
            writeLogtoFile(String.valueOf('i'), tag, msg);
        }
    }

    /**
     * Turns debug logging on or off.
     */
    public static void openDebug(boolean flag) {
        // One switch gates every level method; isDebug is the public copy of the same value.
        MLog.flag = flag;
        isDebug = flag;
    }

    /**
     * Turns writing log lines to the log file on or off.
     */
    public static void openWriteLogtoFileFlag(boolean bWriteLogtoFileFlag) {
        // Turning file writing off leaves debug logging as it was.
        MYLOG_WRITE_TO_FILE = bWriteLogtoFileFlag;
        if (bWriteLogtoFileFlag) {
            // writing to file also needs debug logging
            openDebug(bWriteLogtoFileFlag);
        }
    }

    /**
     * Format the json content; the formatted result is not printed.
     *
     * @param tag       the log tag
     * @param json      the json content
     * @param headString the head string
     */
    public static void printJson(String tag, String json, String headString) {
        try {
            // Only text starting exactly with '{' or '[' is parsed. Output of getObjectsString for
            // several objects starts with a newline, so it takes neither branch.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                jsonObject.toString(JSON_INDENT);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                jsonArray.toString(JSON_INDENT);
                return;
            }
        } catch (JSONException e) {
            // content is not valid json
        }
    }

    /**
     * Format the object that will be printed.
     *
     * @param type    the message type
     * @param objects the objects
     */
    private static void printJsonLog(String type, Object... objects) {
        String[] contents = wrapperContent(type, objects);
        String tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];
        printJson(tag, msg, headString);
    }

    private static void saveCurrentLog(File file, boolean append,
                                       String content) {
        // Every caller passes append = true, so each call adds one entry to the end of the
        // file. An IOException is printed and not reported to the caller.
        try (FileWriter filerWriter = new FileWriter(file, append);
             BufferedWriter bufWriter = new BufferedWriter(filerWriter)) {
            bufWriter.write(content);
            bufWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveLog(String tag, String msg, String path) {
        // Unlike e, this ignores both the debug and file-writing switches and writes to the path
        // the caller gives.
        Log.e(tag, msg);
        writeLogtoFile(String.valueOf('e'), tag, msg, path);
    }


    public static void v(String tag, String msg) {
        if (flag) {
            Log.v(tag, msg);
            writeLogtoFile(String.valueOf('v'), tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (flag) {
            Log.w(tag, msg);
            writeLogtoFile(String.valueOf('w'), tag, msg);
        }
    }

    /**
     * Return an array of content.
     *
     * @param type    the message type
     * @param objects the objects
     * @return an array of content, the first element is tag, the second element is content, the third element is head
     */
    private static String[] wrapperContent(String type, Object... objects) {

        // frame of the code that called the public log method
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[STACK_TRACE_INDEX];


        String className = targetStackTraceElement.getClassName();
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            // "a.b.Outer$Inner" becomes "Outer$Inner.java" here, then "Outer.java" below.
            className = classNameInfo[(classNameInfo.length - 1)] + SUFFIX;
        }

        // Inner and anonymous classes are reported under their outer class file name.
        if (className.contains("$")) {
            className = className.split("\\$")[0] + SUFFIX;
        }

        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber();

        // A negative line number, meaning no line is known, is shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        // Capitalizes the first letter: "onCreate" becomes "OnCreate".
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        String tag = "MLog";
        String headString = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        String msg = (null == objects) ? NULL_TIPS : getObjectsString(objects);

        return new String[]{tag, msg, headString};
    }

    /**
     * Appends a line to the log file.
     */
    public static void writeLogTempFile(String line){
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR)) {
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("")
                    .getPath() + "/mlog.txt";
        }

        File tempFile = new File(MYLOG_PATH_SDCARD_DIR);
        saveCurrentLog(tempFile, true, line);
    }

    /**
     * Appends a log line to the log file if writing to file is enabled.
     *
     * @param type log level, d.i.v.w.e
     * @param tag
     * @param text
     */
    private static void writeLogtoFile(String type, String tag, String text) {
        // Returning before the path is resolved means mContext is not needed while file writing is
        // off.
        if (!MYLOG_WRITE_TO_FILE)
            return;
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR)) {
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("")
                    .getPath() + "/mlog.txt";
        }
        Date nowtime = new Date();
        String needWriteFiel = logfile.format(nowtime);
        // Fields are separated by four spaces: timestamp, level letter, tag, text.
        String needWriteMessage = needWriteFiel + "    "
                + type + "    " + tag + "    " + text;
        File file = new File(MYLOG_PATH_SDCARD_DIR);
        saveCurrentLog(file, true, needWriteMessage);
    }

    /**
     * Appends a log line to the given file.
     *
     * @param type
     * @param tag
     * @param text
     */
    private static void writeLogtoFile(String type, String tag, String text, String logDirAndName) {

        Date nowtime = new Date();
        String needWriteFiel = logfile.format(nowtime);
        String needWriteMessage = needWriteFiel + "    "
                + type + "    " + tag + "    " + text;
        File file = new File(logDirAndName);
        saveCurrentLog(file, true, needWriteMessage);
    }

    public static void e(String tag, String msg) {
        if (flag) {
            Log.e(tag, msg);
            writeLogtoFile(String.valueOf('e'), tag, msg);
        }
    }

    /**
     * Formats the tag and objects as json content.
     *
     * @param tag     the tag
     * @param objects the objects
     */
    public static void d(String tag, Object... objects) {
        if (flag) {
            // The tag and the objects array go in as two varargs entries, so the message lists the
            // tag as Param[0] and the array as Param[1]. Nothing is written to Log or the file.
            printJsonLog(String.valueOf('d'), tag, objects);
        }
    }

    public static void i(String msg) {
        if (flag) {
            Log.i("MLog", msg);
            writeLogtoFile(String.valueOf('i'), "MLog", msg);
        }
    }

    /**
     * Log a warn message.
     *
     * @param msg the message you would want to take a note of
     */
    public static void w(String msg) {
        if (flag) {
            // TAG is "MLog", the same tag used by i(msg) and e(msg).
            Log.w(TAG, msg);
            writeLogtoFile(String.valueOf('w'), TAG, msg);
        }
    }
}
