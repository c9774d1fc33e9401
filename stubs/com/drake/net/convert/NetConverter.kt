// Stand-in for drake Net (com.drake.net), which no registry serves: turns a response into the wanted type.
package com.drake.net.convert

import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.NetTag
import okhttp3.Response
import okio.ByteString
import java.io.File
import java.lang.reflect.Type
import java.net.URLDecoder

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Response, String, ByteString, ByteArray and File (a download); 4xx and 5xx fail. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (succeed === Response::class.java) return response as R
            when (response.code) {
                in 200..299 -> Unit
                in 400..499 -> throw RequestParamsException(response, response.code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response, "Unsupported status ${response.code}")
            }
            val body = response.body ?: throw ConvertException(response, "No body")
            return when (succeed) {
                String::class.java -> body.string() as R
                ByteString::class.java -> body.byteString() as R
                ByteArray::class.java -> body.bytes() as R
                File::class.java -> download(response) as R
                else -> throw ConvertException(
                    response, "An exception occurred while converting the NetConverter.DEFAULT"
                )
            }
        }

        private fun download(response: Response): File {
            val request = response.request
            val config = request.tag(NetTag.Download::class.java) ?: NetTag.Download()
            val listeners = request.tag(NetTag.DownloadListeners::class.java).orEmpty()
            val dir = config.dir ?: com.drake.net.NetConfig.app.filesDir
            val name = config.fileName
                ?: response.header("Content-Disposition")?.substringAfter("filename=", "")?.trim('"', ' ')
                    ?.takeIf { it.isNotEmpty() }
                ?: URLDecoder.decode(request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download", "UTF-8")
            var file = File(dir, name)
            if (config.conflict) {
                var i = 1
                while (file.exists()) file = File(dir, name.substringBeforeLast('.') + "($i)" +
                        (if (name.contains('.')) "." + name.substringAfterLast('.') else "")).also { i++ }
            }
            try {
                dir.mkdirs()
                val body = response.body!!
                val progress = Progress().apply { totalByteCount = body.contentLength() }
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            progress.currentByteCount += n
                            listeners.forEach { it.update(progress) }
                        }
                    }
                }
                progress.finish = true
                listeners.forEach { it.update(progress) }
            } catch (e: Exception) {
                throw DownloadFileException(response, e.message, e)
            }
            return file
        }
    }
}
