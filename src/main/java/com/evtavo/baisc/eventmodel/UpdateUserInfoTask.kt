/*
 * Sends a user's profile changes as a JSON PATCH and reports the outcome through the messenger.
 * run first checks connectivity and reports failure at once when offline. Otherwise it builds the
 * request inside an IO coroutine, lets applyUserInfoBody fill the JSON body, runs the global
 * request interceptor, executes the call and converts the body to a String. That String is awaited
 * in the caller, logged, and turned into the intent's success flag before sendResult is called.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * PATCH /v2/user — 更新昵称/性别/头像等资料。
 */
internal class UpdateUserInfoTask(
    private val intent: AccountLoginUserInfoMessage,
    private val messenger: AccountLoginMessenger,
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        // When offline, no request is made: the intent goes out with isSuccess false and the
        // method returns.
        if (!NetworkUtils.isConnected()) {
            intent.isSuccess = false
            messenger.sendResult(intent)
            return
        }
        val requestBlock: BodyRequest.() -> Unit = {
            applyUserInfoBody(intent, this)
        }
        // Passing a new SupervisorJob makes it the parent of this async instead of the scope's
        // job, so scope cancellation does not cancel the request and its failure does not cancel
        // the scope; any exception is still rethrown by await below.
        val net = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            val request = NetRequestHelper.newBodyRequest(this)
            request.setPath("https://server.example/v2/user")
            request.method = Method.PATCH
            NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler, request, null)
            requestBlock.invoke(request)
            // Runs after the body is set, so a global interceptor sees the finished request.
            NetConfig.requestInterceptor?.interceptor(request)
            val call = NetRequestHelper.prepareRequest(String::class.java, request.okHttpRequest, request)
            val response = NetRequestHelper.executeRequest(request, call)
            // Cancellation and Net's own exceptions pass through unchanged; any other converter
            // error is wrapped in ConvertException together with the response.
            try {
                val type = typeOf<String>()
                response.request.converter().onConvert<String>(type.javaType, response) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        })
        val response = net.await()
        LogUtils.e("AccountLoginMessenger", "response: $response")
        // Success means the converted body is empty or null; any non-empty reply marks the update
        // as failed.
        intent.isSuccess = TextUtils.isEmpty(response)
        messenger.sendResult(intent)
    }

    companion object {
        fun applyUserInfoBody(message: AccountLoginUserInfoMessage, request: BodyRequest) {
            val paramJson = HashMap<String, Any?>()
            // A default Gson drops map entries whose value is null, so null fields are left out of
            // the body rather than sent as null.
            paramJson["bio"] = message.bio
            paramJson["name"] = message.nickName
            paramJson["sex"] = message.gender.toString()
            // The same logoId is sent under both logo_id and avatar.
            paramJson["logo_id"] = message.logoId
            paramJson["avatar"] = message.logoId
            val jsonString = Gson().toJson(paramJson)
            request.body = jsonString.toRequestBody(MediaConst.JSON)
        }
    }
}
