// Stand-in for XLog's DefaultStackTraceFormatter (com.elvishew:xlog, not served): one caller frame a line.
package com.elvishew.xlog.formatter.stacktrace

import com.elvishew.xlog.formatter.Formatter

class DefaultStackTraceFormatter : Formatter<Array<StackTraceElement>> {
    override fun format(data: Array<StackTraceElement>): String = data.joinToString("\n") { "\t─ $it" }
}
