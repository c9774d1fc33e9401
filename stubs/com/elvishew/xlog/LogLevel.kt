// Stand-in for XLog's LogLevel (com.elvishew:xlog, not served): the android.util.Log levels plus ALL and NONE.
package com.elvishew.xlog

object LogLevel {
    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val ALL = Int.MIN_VALUE
    const val NONE = Int.MAX_VALUE
}
