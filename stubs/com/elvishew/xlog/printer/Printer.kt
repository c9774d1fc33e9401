// Stand-in for XLog's printers (com.elvishew:xlog, not served): Printer and AndroidPrinter, which writes to logcat.
package com.elvishew.xlog.printer

import android.util.Log

interface Printer {
    fun println(logLevel: Int, tag: String, msg: String)
}

class AndroidPrinter : Printer {
    override fun println(logLevel: Int, tag: String, msg: String) {
        Log.println(logLevel, tag, msg)
    }
}
