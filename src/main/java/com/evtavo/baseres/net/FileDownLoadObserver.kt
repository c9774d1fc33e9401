package com.evtavo.baseres.net

import com.evtavo.baseres.handle.BaseObserver
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * Observes a file download: its start, the bytes read so far out of the whole, the saved file or
 * the failure. DownloadInterceptor reports the progress of the observer its request names.
 */
abstract class FileDownLoadObserver<T : Any> : BaseObserver<T>() {
    abstract fun onDownLoadStart()
    abstract fun onDownLoadProgress(readLength: Long, countLength: Long)
    abstract fun onDownLoadSuccess(t: T?)
    abstract fun onDownLoadFail(throwable: Throwable?)

    override fun onNext(t: T) = onDownLoadSuccess(t)

    override fun onError(e: Throwable) {
        onDownLoadFail(e)
        super.onError(e)
    }

    /** Writes the body to destFileDir/destFileName, making the folder when missing. */
    @Throws(IOException::class)
    fun saveFile(body: ResponseBody, destFileDir: String, destFileName: String): File {
        val dir = File(destFileDir).apply { mkdirs() }
        val file = File(dir, destFileName)
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
