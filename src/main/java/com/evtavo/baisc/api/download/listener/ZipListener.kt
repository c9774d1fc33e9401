/*
 * Callbacks that report an unzip's start, its progress steps, success with a path, failure and
 * finish.
 */
package com.evtavo.baisc.api.download.listener

interface ZipListener {
    fun startUnZip()
    fun unzipSuccess(vehiclePath: String?)
    fun unzipFinish()
    fun unzipFail(error: Throwable?)
    fun zipProgress(step: Int, total: Int)
}
