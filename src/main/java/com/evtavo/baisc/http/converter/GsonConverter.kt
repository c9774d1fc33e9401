/*
 * Converts an OkHttp response into the requested type for the Net library. It tries the library's
 * default conversion first and uses Gson only when that throws ConvertException. In that fallback
 * the HTTP status picks the path: 200 to 401 decodes the body, 402 to 499 and 500 upward throw
 * request or server exceptions carrying the status text, and lower codes rethrow ConvertException.
 * Body decoding prefers the field named by data and otherwise decodes the whole text, always with
 * one shared Gson instance.
 */
package com.evtavo.baisc.http.converter

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class GsonConverter(
    var code: String = "errorCode",
    var message: String = "errorMsg",
    var data: String = "data"
) : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            // Only a ConvertException from the default conversion leads to the custom parsing
            // below; other exceptions propagate unchanged.
            return NetConverter.onConvert(succeed, response)
        } catch (t: ConvertException) {
            // 当无法解析response.body时，使用自定义json解析方案
            return when (response.code) {
                in 200..401 -> {
                    // A null body makes this branch return null; string() consumes the body, so it
                    // is read only once here.
                    response.body?.string()?.run {
                        // Valid JSON and non-JSON text both end in the same parseBody call, so
                        // plain text still reaches Gson.
                        try {
                            // 先检测是否为合法的json
                            JSONObject(this)
                            this.parseBody<R>(succeed)
                        } catch (ignore: JSONException) {
                            // 当捕获到这个异常，认为json解析错误，执行默认解析规则
                            this.parseBody<R>(succeed)
                        }
                    }
                }
                in 402..499 -> throw RequestParamsException(
                    response,
                    response.code.toString(),
                    null,
                    null
                )
                in 500..Int.MAX_VALUE -> throw ServerResponseException(
                    response,
                    response.code.toString(),
                    null,
                    null
                )
                else -> {
                    // Reached only for statuses below 200.
                    throw ConvertException(response, null, null, null)
                }
            }
        }
    }

    /**
     * Example with data = "data": for {"data":{"id":1}} the text {"id":1} is decoded into succeed,
     * while for {"id":1} the lookup fails and the whole string is decoded.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> String.parseBody(succeed: Type) : R?{
        return try {
            // This reads the key named by the data property. When the field holds an
            // object, getString returns its JSON text, which Gson then decodes.
            gson.fromJson<R>(JSONObject(this).getString(data), succeed)
        } catch (ignore: Exception) {
            // A missing data key, a non-object body or a failed decode all fall back to decoding
            // the whole string.
            gson.fromJson<R>(this, succeed)
        }
    }

    companion object {
        /**
         * serializeNulls only affects writing JSON, so it does not change how fromJson reads these
         * bodies.
         */
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
