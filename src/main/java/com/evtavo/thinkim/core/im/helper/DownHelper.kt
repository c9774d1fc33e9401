package com.evtavo.thinkim.core.im.helper

import com.blankj.utilcode.util.FileUtils
import com.elvishew.xlog.XLog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.evtavo.thinkim.core.im.listener.DownListener

/**
 * 描述 : 下载帮助类 图片 文件 视频 音频
 */
object DownHelper {
    /**
     * 下载文件
     * @param url String
     * @param path String
     * @param listener DownListener?
     */
    fun downloadFile(url: String, path: String, listener: DownListener? = null) {
        //文件已存在则不下载
        val file = FileUtils.getFileByPath(path)
        // Any file already at this path counts as done. No download starts, and the listener gets
        // no callback at all, not even onComplete.
        if (!file.exists()) {
            //文件不存在执行下载
            FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(object : FileDownloadListener() {
                    // pending, paused and warn are only logged or ignored. The listener hears only
                    // about progress, completion and errors.
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        XLog.e("down pending ")
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // Byte counts are the Int values reported by the downloader and are passed
                        // straight to the listener.
                        listener?.onProgress(soFarBytes, totalBytes)
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        listener?.onComplete()
                        XLog.e("down completed ")
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        XLog.e("down paused ")
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        XLog.e("down error $e")
                        // The throwable may be null and is forwarded unchanged.
                        listener?.onError(e)
                    }

                    override fun warn(task: BaseDownloadTask?) {

                    }
                }).start()


        }
    }
}
