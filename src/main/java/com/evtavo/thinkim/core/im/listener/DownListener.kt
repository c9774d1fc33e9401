package com.evtavo.thinkim.core.im.listener

/**
 * 下载回调接口
 *
 */
interface DownListener {
    /**
     * 下载进度回调
     *
     * @param soFarBytes 已下载的字节数
     * @param totalBytes 总字节数
     */
    fun onProgress(soFarBytes: Int, totalBytes: Int){}

    /**
     * 下载完成回调
     *
     */
    fun onComplete()

    /**
     * 下载失败回调
     *
     * @param e 失败的的异常
     */
    fun onError(e: Throwable?)
}
