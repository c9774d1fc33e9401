/*
 * Chainable extensions that mark any CommonMessage subtype as succeeded or failed, set its message
 * and optional payload, and return the same instance typed as the caller's subtype. Failure
 * messages fall back to a generic error string from app resources when none is given.
 * failedWithMsg(Throwable) maps connection and networking exceptions to fixed strings and, for
 * HTTP errors, prefers the "message" field of a JSON response body.
 */
@file:JvmName("CommonMessageKt")

package com.evtavo.baisc.base.message

import android.text.TextUtils
import com.drake.net.exception.HttpResponseException
import com.drake.net.exception.NetworkingException
import com.evtavo.baisc.BaseApplication
import com.evtavo.baseres.R
import java.net.ConnectException
import org.json.JSONObject

fun <T:CommonMessage> T.failed():T{
    this.isSuccess = false
    this.resultMsg = BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
    return this
}

fun <T:CommonMessage> T.failed(data: Any, resultMsg:String?= ""):T{
    this.isSuccess = false
    // Only an explicit null falls back to the generic string; the default "" is kept, leaving an
    // empty message.
    this.resultMsg = resultMsg ?: BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
    this.setResult(data)
    return this
}

fun <T:CommonMessage> T.failedWithMsg(resultMsg:String?):T{
    this.isSuccess = false
    this.resultMsg = resultMsg ?: BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
    return this
}

fun <T:CommonMessage> T.success():T{
    this.isSuccess = true
    return this
}

fun <T:CommonMessage> T.success(data: Any, resultMsg:String?= ""):T{
    this.isSuccess = true
    // A null message here also yields the generic error text, while the default "" is stored as
    // is.
    this.resultMsg = resultMsg ?: BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
    this.setResult(data)
    return this
}

fun <T:CommonMessage> T.successWithMsg( resultMsg:String?):T{
    this.isSuccess = true
    this.resultMsg = resultMsg ?: ""
    return this
}

fun <T:CommonMessage> T.failedWithMsg(throwable: Throwable):T{
    this.isSuccess = false
    when{
       throwable is ConnectException ->{
           this.resultMsg = BaseApplication.mContext.resources.getString(R.string.net_connect_error)
           return this
       }
        throwable is NetworkingException -> {
            this.resultMsg = BaseApplication.mContext.resources.getString(R.string.net_networking_error)
            return  this
        }
        throwable is HttpResponseException ->{
            // Reading the body with string() consumes it. For example, a body of {"message":"Bad
            // token"} becomes resultMsg, while an empty body falls through to the exception's own
            // message.
            val content = throwable.response.body?.string()
            if (!TextUtils.isEmpty(content)) {
                // A non-JSON body yields no server message.
                val jsonObject = runCatching { JSONObject(content?:"") }.getOrNull()
                // optString yields "" for a missing key, so treat empty as absent
                val message = jsonObject?.optString("message")?.takeUnless { it.isEmpty() }
                // Fallback chain: JSON message, then the exception's message, then the generic
                // string; e.g. a body of "oops" is not JSON, so the exception's message is used.
                this.resultMsg = message ?:throwable.message?:BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
                return this
            }
            this.resultMsg = throwable.message?:BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
            return this
        }
        else ->{
            this.resultMsg = throwable.message?:BaseApplication.mContext.resources.getString(R.string.baisc_cy_error_code_tips_500)
            return this
        }
    }

}
