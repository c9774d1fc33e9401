/*
 * Sends each message to MLog under the tag elm327e. While feedback is enabled, it also appends the
 * message as one line to a file under PathUtils.getLogsPath(0, 0). The file is created on the
 * first logged message, after deleting any file with the same name. Writes reopen the file and
 * append at its end while holding the class lock.
 */
package com.belrelix.welderen.basic.util

import android.util.Log
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date

object ELMLog {
    private var file: File? = null
    @Volatile
    private var logPath: String? = null
    private var feedbackEnable = true

    /**
     * Built once when the object initializes, so every message in a process run goes to the same
     * file.
     */
    private var fileName: String = "OBD_" +
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS").format(Date(System.currentTimeMillis())) +
            ".dat"

    fun disableFeedback() {
        feedbackEnable = false
    }

    fun enableFeedback() {
        feedbackEnable = true
    }

    fun v(msg: String) = log(msg)

    fun log(msg: String) {
        MLog.i("elm327e", msg)
        if (feedbackEnable) {
            // logPath is volatile and checked again inside the lock, so only one thread deletes
            // and creates the file.
            if (logPath == null) {
                synchronized(ELMLog::class) {
                    if (logPath == null) {
                        val path = PathUtils.getLogsPath(0, 0)
                        val newFile = File(path + fileName)
                        newFile.delete()
                        newFile.createNewFile()
                        file = newFile
                        logPath = path
                    }
                }
            }
            if (file != null && file!!.exists()) {
                synchronized(ELMLog::class) {
                    val randomAccessFile = RandomAccessFile(file, "rw")
                    try {
                        // Seeks to the current length so each message is appended after earlier
                        // lines.
                        randomAccessFile.seek(randomAccessFile.length())
                        randomAccessFile.writeBytes(msg + "\n")
                    } finally {
                        try {
                            randomAccessFile.close()
                        } catch (ignore: IOException) {
                        }
                    }
                }
            }
        }
    }

    fun trace() {
        // Logs the current thread's stack under the tag trace, one class.method per frame.
        for (l in Thread.currentThread().stackTrace) {
            Log.i("trace", l.className + "." + l.methodName)
        }
    }
}
