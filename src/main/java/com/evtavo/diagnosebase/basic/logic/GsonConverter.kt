/*
 * Converts JSON responses with Gson when the library's default converter cannot. It unwraps a
 * top-level "data" field when one is present and maps HTTP error statuses to exceptions.
 */
package com.evtavo.diagnosebase.basic.logic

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
        return try {
            NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            // The branches are tried in order, so 401 is parsed as a body here and only 402–499
            // throw RequestParamsException. Statuses below 200 throw ConvertException.
            when (response.code) {
                in 200..401 -> {
                    // A null body makes the result null.
                    response.body?.string()?.run {
                        try {
                            JSONObject(this) // 尝试根据json对data字段深度解析
                            parseBody(succeed)
                        } catch (e: JSONException) {
                            parseBody(succeed)
                        }
                    }
                }
                in 401..499 -> throw RequestParamsException(response, response.code.toString());
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString());
                else -> throw ConvertException(response)
            }
        }
    }

    /**
     * For {"data":{"id":1}}, Android's getString returns the nested object as text, so {"id":1} is
     * mapped to succeed. If the text is not an object, lacks "data", or that field fails to map,
     * the whole text is mapped instead.
     */
    fun <R> String.parseBody(succeed: Type): R? {
        return try {
            gson.fromJson(JSONObject(this).getString("data"), succeed)
        } catch (e: Exception) {
            gson.fromJson(this, succeed)
        }
    }

    companion object {
        /**
         * A single Gson instance is shared by all converters; Gson is thread-safe.
         */
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
