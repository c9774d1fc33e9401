/*
 * Turns HTTP status, a server "code" header other than "0", an empty body or a failed conversion
 * into exceptions, and otherwise hands the response to the library's default converter.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response

class DownloadConverter : NetConverter {
    /**
     * Status 200–299 continues; anything below 200 or in 300–399 falls to ConvertException.
     */
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // 服务器状态码错误
        when (response.code) {
            in 200..299 -> {
            }
            in 400..499 -> throw RequestParamsException(response, response.code.toString())
            in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
            else -> throw ConvertException(response)
        }
        // OkHttp reports an unknown length as -1, which is not treated as empty; only an explicit
        // zero is.
        val isEmpty = response.body?.contentLength() == 0L
        val serverCode = response.header("code")
        // This runs before the emptiness check, so an empty body with header code "5" reports "5",
        // not "911".
        if (serverCode != null && serverCode != "0") {
            throw ResponseException(response, "", null, serverCode)
        }
        if (isEmpty) throw ResponseException(response, "", null, "911")
        try {
            return NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            // A failure in the default conversion is reported with server code "2".
            throw ResponseException(response, "", null, "2")
        } catch (e: DownloadFileException) {
            e.printStackTrace()
            throw e
        }
    }
}
