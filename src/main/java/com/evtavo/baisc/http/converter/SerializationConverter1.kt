/*
 * Converts OkHttp responses into typed results for the Net library. It first tries the library's
 * default converter. Only when that throws ConvertException does it decode the body with
 * kotlinx.serialization, using the KType stored on the request. A 2xx JSON object with a status
 * field is unwrapped: success codes decode the data field, the token code pair raises
 * TokenException, and other codes raise ResponseException. Bodies without a status field, or that
 * are not JSON objects, are decoded whole; 5xx becomes ServerResponseException and any other
 * status ConvertException.
 */
package com.evtavo.baisc.http.converter

import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.kType
import com.evtavo.baisc.http.exception.TokenException
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KType

/**
 * The success value and the JSON key names for code, message and data are configurable, so the
 * same envelope logic serves differently named fields.
 */
class SerializationConverter1(
    var success: String = "10000",
    var code: String = "code",
    var message: String = "sub_msg",
    var dataKey: String = "data"
) : NetConverter {

    /**
     * Takes all four settings from a ConverterEnum preset.
     */
    constructor(converter: ConverterEnum) : this(
        converter.success, converter.codeKey, converter.msgKey, converter.dataKey
    )

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? = try {
        NetConverter.DEFAULT.onConvert(succeed, response)
    } catch (e: ConvertException) {
        if (response.code in 200..299) {
            // The body can be read only once, and a missing body makes the whole conversion return
            // null.
            val body = response.body?.string() ?: return null
            // Decoding needs the request to carry a KType, since the target type cannot be rebuilt
            // from the erased Type.
            val kType = response.request.kType ?: throw ConvertException(response, "Request does not contain KType")
            try {
                val jsonObject = JSONObject(body)
                val subCode = jsonObject.optString("sub_code")
                val errorCode = jsonObject.optString(code)
                // optString returns an empty string when the key is absent, so a body such as
                // {"id":1} is decoded directly as the target type.
                if (errorCode.isEmpty()) {
                    body.parseBody(kType) // 尝试直接将body解析为成功返回值
                } else {
                    // This check comes before the success check, so the pair 40004 with sub_code
                    // 401 always raises TokenException with an empty message.
                    if (errorCode == "40004" && subCode == "401") {//token异常
                        throw TokenException(response, "")
                    }

                    // Either the configured success value or "0" counts as success; for example
                    // {"code":"10000","data":{...}} decodes just the data object.
                    if (errorCode == success || errorCode == "0") { // 假设成功的自定义状态码为0或success
                        val data = jsonObject.optString(dataKey)
                        if (dataKey == "result") {
                            // A missing or null "result" becomes an object whose "success" is the
                            // response's own "success" field, false when absent.
                            if (data == "null" || data.isEmpty()) jsonObject.put(
                                "result", JSONObject().apply {
                                    put("success", jsonObject.optBoolean("success", false))

                                }
                            )
                        }
                        // optString renders a JSON null as "null" (compared case-insensitively),
                        // so a null data field under any key is replaced with an object holding
                        // only the top-level "success" boolean.
                        if ("null".lowercase() == data.lowercase()) jsonObject.put(
                            dataKey, JSONObject().apply {
                                put("success", jsonObject.optBoolean("success", false))
                            }
                        )
                        // The value is read again so any replacement made above is what gets
                        // decoded.
                        val msg = jsonObject.optString(dataKey)
                        msg.parseBody(kType)
                    } else {
                        // The message comes from the configured message key, falling back to the
                        // library's no-error-message string; the error code is passed as the tag.
                        val msg = jsonObject.optString(message, NetConfig.app.getString(R.string.no_error_message))
                        throw ResponseException(response, msg, tag = errorCode)
                    }
                }
            } catch (ce: JSONException) {
                // JSONObject rejects bodies that are not objects, such as arrays or bare values,
                // so the whole body is decoded instead.
                body.parseBody(kType) // 尝试直接将body解析为成功返回值
            }

        } else if (response.code >= 500) throw ServerResponseException(response, response.code.toString())
        else throw ConvertException(response)
    }

    /**
     * Decodes the receiver string with the shared jsonDecoder of SerializationConverter, using a
     * serializer resolved from the KType; the cast to R is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> String.parseBody(succeed: KType): R? =
        SerializationConverter.jsonDecoder.decodeFromString(
            Json.serializersModule.serializer(succeed), this
        ) as R?

}
