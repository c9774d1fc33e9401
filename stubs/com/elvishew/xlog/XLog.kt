// Stand-in for XLog (com.elvishew:xlog, not served): formats a message (thread, caller frames, border) as configured
// and hands it to the printers when its level is at or above the configured one.
package com.elvishew.xlog

import android.util.Log
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer

object XLog {
    /**
     * Before init, this stub logs with a default configuration to logcat. XLog instead throws
     * IllegalStateException when it is used without being initialized.
     */
    private var config = LogConfiguration.Builder().build()
    private var printers: Array<out Printer> = arrayOf(AndroidPrinter())

    @JvmStatic
    fun init(config: LogConfiguration, vararg printers: Printer) {
        this.config = config
        this.printers = printers
    }

    @JvmStatic fun d(msg: Any?) = println(Log.DEBUG, msg.toString())
    @JvmStatic fun d(format: String, vararg args: Any?) = println(Log.DEBUG, String.format(format, *args))
    @JvmStatic fun e(msg: Any?) = println(Log.ERROR, msg.toString())
    @JvmStatic fun e(format: String, vararg args: Any?) = println(Log.ERROR, String.format(format, *args))
    @JvmStatic fun e(msg: String, tr: Throwable) = println(Log.ERROR, msg + "\n" + config.throwableFormatter.format(tr))

    private fun println(level: Int, msg: String) {
        if (level < config.logLevel) return
        val segments = ArrayList<String>()
        if (config.withThread) segments.add(config.threadFormatter.format(Thread.currentThread()))
        if (config.stackTraceDepth > 0) {
            val frames = Throwable().stackTrace.dropWhile { it.className.startsWith("com.elvishew.xlog") }
            segments.add(config.stackTraceFormatter.format(frames.take(config.stackTraceDepth).toTypedArray()))
        }
        segments.add(msg)
        val text = if (config.withBorder) config.borderFormatter.format(segments.toTypedArray()) else segments.joinToString("\n")
        printers.forEach { it.println(level, config.tag, text) }
    }
}
