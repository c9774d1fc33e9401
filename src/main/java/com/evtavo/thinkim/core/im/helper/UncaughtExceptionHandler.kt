/*
 * Logs the stack trace of an uncaught throwable, together with each nested cause, as one crash
 * entry.
 */
package com.evtavo.thinkim.core.im.helper

import com.elvishew.xlog.XLog
import java.io.PrintWriter
import java.io.StringWriter

class UncaughtExceptionHandler :Thread.UncaughtExceptionHandler{
    override fun uncaughtException(t: Thread, e: Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        var cause: Throwable? = e
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        // The handler only logs. It neither rethrows nor ends the process.
        XLog.e("crash $sw")
        pw.close()
    }
}
