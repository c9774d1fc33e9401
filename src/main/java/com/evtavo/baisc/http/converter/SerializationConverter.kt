/*
 * Converts responses for the Net library with kotlinx.serialization, used only when the library's
 * default conversion throws ConvertException. For 2xx statuses it reads the body, takes the KType
 * stored on the request and checks the business code under the configured code key. An absent code
 * decodes the whole body, "0" or the success value decodes the field under dataKey, and any other
 * code throws ResponseException with the message field. 4xx and 5xx statuses throw request or
 * server exceptions, and other statuses rethrow ConvertException. All decoding goes through the
 * shared jsonDecoder.
 */
package com.evtavo.baisc.http.converter

import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.getKType

import java.lang.reflect.Type

import kotlin.reflect.KType

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Kotlinx 序列化转换
 */
class SerializationConverter(
    var success: String = "1000",
    var code: String = "code",
    var message: String = "sub_msg",
    var dataKey: String = "data",
) : NetConverter {

    /**
     * For THINK_TOOL this gives success "200", code key "code", message key "message" and data key
     * "data".
     */
    constructor(converterEnum: ConverterEnum) : this(
        converterEnum.success,
        converterEnum.codeKey,
        converterEnum.msgKey,
        converterEnum.dataKey,
    )

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.onConvert(succeed, response)
        } catch (t: ConvertException) {
            return when (response.code) {
                in 200..299 -> response.body?.string()?.run {
                    // Decoding needs the KType attached to the request to pick a serializer, so
                    // without it ConvertException is thrown.
                    val type = response.request.getKType() ?: throw ConvertException(
                        response, "Request does not contain KType"
                    )
                    try {
                        val json = JSONObject(this)
                        // The value named errorMessage holds the text to decode. optString turns a
                        // numeric code into text, so 0 and "0" match alike. Example with
                        // THINK_DEVICE: {"code":0,"data":{...}} decodes the data object, while
                        // {"code":7,"message":"x"} throws ResponseException with message x and
                        // code 7.
                        val errorMessage = when (val errorCode = json.optString(code)) {
                            // 没有业务码时直接解析整个body
                            "" -> this
                            "0", success -> {
                                val result = json.optString(dataKey)
                                // optString returns "null" for a JSON null. A missing or null
                                // "result" is therefore replaced with {"success": flag}. The flag
                                // is the response's own "success" field, false if it is absent.
                                if (dataKey == "result" && (result == "null" || result.isEmpty())) {
                                    val result = JSONObject()
                                    result.put("success", json.optBoolean("success", false))
                                    json.put("result", result)
                                }
                                // This is read again after the possible put, so the substituted
                                // object comes back as JSON text. For example, THINK_CLOUD with
                                // {"appCode":"S0000"} yields {"success":false}.
                                json.optString(dataKey)
                            }
                            else -> throw ResponseException(
                                response, json.optString(
                                    message, NetConfig.app.getString(R.string.no_error_message)
                                ), null, errorCode
                            )
                        }
                        errorMessage.parseBody<R>(type)
                    } catch (ignore: JSONException) {
                        // A body that is not a JSON object is decoded whole with the same KType.
                        parseBody<R>(type)
                    }
                }
                in 400..499 -> throw RequestParamsException(
                    response, response.code.toString()
                )
                in 500..Int.MAX_VALUE -> throw ServerResponseException(
                    response, response.code.toString()
                )
                else -> throw ConvertException(response, null, null, null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> String.parseBody(succeed: KType): R? {
        // The serializer is built from the full KType, so generic arguments such as List<Foo> are
        // kept. The cast to R is unchecked.
        return jsonDecoder.decodeFromString(Json.serializersModule.serializer(succeed), this) as R?
    }

    companion object {
        /**
         * ignoreUnknownKeys skips extra server fields. coerceInputValues replaces nulls and
         * unknown enum values with property defaults. explicitNulls = false lets absent keys
         * become null on nullable properties. isLenient accepts unquoted keys and strings.
         */
        val jsonDecoder: Json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
            isLenient = true
        }
    }
}
