// Stand-in for XLog's DefaultThrowableFormatter (com.elvishew:xlog, not served): the throwable's stack trace.
package com.elvishew.xlog.formatter.message.throwable

import android.util.Log
import com.elvishew.xlog.formatter.Formatter

class DefaultThrowableFormatter : Formatter<Throwable> {
    override fun format(data: Throwable): String = Log.getStackTraceString(data)
}
