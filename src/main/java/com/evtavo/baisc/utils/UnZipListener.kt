package com.evtavo.baisc.utils

/**
 * Hears an unzip of a downloaded package: its start, each entry done out of the whole count, a
 * failure (a negative code with its cause), success, and its end.
 */
interface UnZipListener {
    fun start()
    fun progress(step: Int, total: Int)
    fun finished()
    fun error(code: Int, throwable: Throwable?)
    fun success()
}
