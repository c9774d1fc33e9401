// Stand-in for XLog's LogConfiguration (com.elvishew:xlog, not served): the settings XLog formats with.
package com.elvishew.xlog

import com.elvishew.xlog.formatter.Formatter
import com.elvishew.xlog.formatter.border.BorderFormatter
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter

class LogConfiguration private constructor(b: Builder) {
    val logLevel = b.logLevel
    val tag = b.tag
    val withThread = b.withThread
    val stackTraceDepth = b.stackTraceDepth
    val withBorder = b.withBorder
    val borderFormatter = b.borderFormatter
    val jsonFormatter = b.jsonFormatter
    val xmlFormatter = b.xmlFormatter
    val throwableFormatter = b.throwableFormatter
    val threadFormatter = b.threadFormatter
    val stackTraceFormatter = b.stackTraceFormatter

    class Builder {
        internal var logLevel = LogLevel.ALL
        internal var tag = "X-LOG"
        internal var withThread = false
        internal var stackTraceDepth = 0
        internal var withBorder = false
        /**
         * The default border formatter here only joins the segments with line breaks. XLog's
         * default draws border lines around them.
         */
        internal var borderFormatter: BorderFormatter = object : BorderFormatter {
            override fun format(data: Array<String>) = data.joinToString("\n")
        }
        /**
         * The default JSON and XML formatters here return the text unchanged. XLog's defaults are
         * DefaultJsonFormatter and DefaultXmlFormatter, which indent it.
         */
        internal var jsonFormatter: Formatter<String> = object : Formatter<String> { override fun format(data: String) = data }
        internal var xmlFormatter: Formatter<String> = jsonFormatter
        internal var throwableFormatter: Formatter<Throwable> = DefaultThrowableFormatter()
        internal var threadFormatter: Formatter<Thread> = DefaultThreadFormatter()
        internal var stackTraceFormatter: Formatter<Array<StackTraceElement>> = DefaultStackTraceFormatter()

        fun logLevel(level: Int) = apply { logLevel = level }
        fun tag(tag: String) = apply { this.tag = tag }
        fun enableThreadInfo() = apply { withThread = true }
        fun enableStackTrace(depth: Int) = apply { stackTraceDepth = depth }
        fun enableBorder() = apply { withBorder = true }
        fun borderFormatter(f: BorderFormatter) = apply { borderFormatter = f }
        fun jsonFormatter(f: Formatter<String>) = apply { jsonFormatter = f }
        fun xmlFormatter(f: Formatter<String>) = apply { xmlFormatter = f }
        fun throwableFormatter(f: Formatter<Throwable>) = apply { throwableFormatter = f }
        fun threadFormatter(f: Formatter<Thread>) = apply { threadFormatter = f }
        fun stackTraceFormatter(f: Formatter<Array<StackTraceElement>>) = apply { stackTraceFormatter = f }
        fun build() = LogConfiguration(this)
    }
}
