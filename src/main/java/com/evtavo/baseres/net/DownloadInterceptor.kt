/*
 * intercept looks the observer up by the header value, calls onDownLoadStart and swaps in a
 * ProgressBody. ProgressBody passes on the type and length and wraps the source, so each read
 * reports the running byte total and the full length.
 */
package com.evtavo.baseres.net

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.io.File

/**
 * Reports the progress of a download to the observer whose key the request carries in its
 * "download" header; other responses pass unchanged.
 */
class DownloadInterceptor(private val observers: Map<String, FileDownLoadObserver<File>>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val observer = chain.request().header(HEADER)?.let { observers?.get(it) } ?: return response
        val body = response.body ?: return response
        observer.onDownLoadStart()
        return response.newBuilder().body(ProgressBody(body, observer)).build()
    }

    private class ProgressBody(private val body: ResponseBody, private val observer: FileDownLoadObserver<File>) :
        ResponseBody() {
        /**
         * Lazy, so one wrapped source with one running count serves every source() call.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    // At the end read returns -1, which is not added, yet the observer still gets
                    // the final total once more; the length is -1 when OkHttp does not know it.
                    if (n != -1L) read += n
                    observer.onDownLoadProgress(read, body.contentLength())
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }

    companion object {
        const val HEADER = "download"
    }
}
