// Stand-in for XLog's formatters (com.elvishew:xlog, not served): the formatter types and the default formatters.
package com.elvishew.xlog.formatter

interface Formatter<T> {
    fun format(data: T): String
}
