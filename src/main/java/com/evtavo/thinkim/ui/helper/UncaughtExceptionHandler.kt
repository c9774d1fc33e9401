/*
 * Logs an uncaught exception as one crash entry by printing the throwable, then each nested cause,
 * into a string sent to XLog.
 */
package com.evtavo.thinkim.ui.helper

import com.elvishew.xlog.XLog
import java.io.PrintWriter
import java.io.StringWriter

class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler{
    override fun uncaughtException(t: Thread, cause: Throwable) {
        var cause: Throwable? = cause
        val writer = StringWriter()
        val printer  = PrintWriter(writer)
        while (cause != null){
            cause.printStackTrace(printer)
            cause = cause.cause
        }
        val exception = writer.toString()
        XLog.e("crash $exception")
        printer.close()
    }


}
