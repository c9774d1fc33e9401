package com.evtavo.baseres.util

/**
 * Hears an unzip: its start, each entry done out of the whole count, an error (a negative code
 * with the cause, if any) and its end, which comes after an error too.
 */
interface UnZipListener {
    fun start()
    fun progress(done: Int, total: Int)
    fun error(code: Int, e: Throwable?)
    fun finished()
}
