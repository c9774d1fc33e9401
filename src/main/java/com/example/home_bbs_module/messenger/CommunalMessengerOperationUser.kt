/*
 * Posts a community-user operation and hands the same OperationUser back to the messenger once the
 * call finishes. operationUser runs postOperationUser on the IO dispatcher. That function builds a
 * POST request, lets buildOperationUserRequest fill in the JSON body and converter, runs the
 * global interceptor, executes the call and decodes the reply as a String. The caller discards the
 * reply text, so only whether the request succeeds matters.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.message.OperationUser
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_OPERATION_COMMUNITY_USER
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 提交社区用户操作, 请求完成后把 [intent] 交给 [messenger] 的 sendResult
 */
suspend fun CoroutineScope.operationUser(messenger: CommunalMessenger, intent: OperationUser) {
    // The new SupervisorJob replaces the scope's Job, so this request is not a child of the
    // calling scope and is not cancelled with it.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postOperationUser(BBS_OPERATION_COMMUNITY_USER, null) { buildOperationUserRequest(intent) }
    }).await()
    // This is reached only after await returns, so the intent is echoed back after the request
    // completes.
    messenger.sendResult(intent)
}

/**
 * 协程请求POST请求(带Body体) [path] [block] [tag]
 */
@OptIn(ExperimentalStdlibApi::class)
private suspend fun CoroutineScope.postOperationUser(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    // The block runs after path, method and tag are set and before the interceptor, so the
    // interceptor sees the finished body and converter.
    block?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)
    val call = NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, call)
    try {
        val type = typeOf<String>().javaType
        // A null from the converter throws the NullPointerException inside this try, so the
        // Throwable branch below wraps it in a ConvertException.
        return response.request.converter().onConvert<String>(type, response)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

private fun BodyRequest.buildOperationUserRequest(intent: OperationUser) {
    val operationUserMap = HashMap<String, Any?>()
    this.applyClientConfig()
    operationUserMap["userId"] = intent.userId
    operationUserMap["communityId"] = intent.communityId
    operationUserMap["type"] = intent.type
    operationUserMap["userName"] = intent.userName
    // A state of -1 is left out of the body: with state = -1 four keys are sent, while state = 0
    // sends five, including state = 0.
    if (intent.state != -1) {
        operationUserMap["state"] = intent.state
    }
    this.json(operationUserMap)
    this.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
}

private fun BodyRequest.applyClientConfig() {
    setClient { MiscHelpers.addRetryInterceptor(3, this) }
}
