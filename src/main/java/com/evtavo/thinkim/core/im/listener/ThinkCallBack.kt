package com.evtavo.thinkim.core.im.listener

/**
 * Send state of one message: progress while it goes out, success with the server's log id, or fail.
 */
interface ThinkCallBack {
    fun onSuccess(logId: Long)

    fun onFail()

    fun onProgress()
}
