/*
 * Runs the ExecuteUserTask intent as a POST on a background IO coroutine and, once the call
 * finishes, reports the same intent back through sendResult. The async block builds the request
 * and lets fillUserTaskRequest attach the JSON body, client setup and converter. It then runs the
 * global interceptor, executes the request and converts the body to a String. Any failure is
 * rethrown from await, so sendResult is reached only after a successful call.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.mine.scene.message.ExecuteUserTask
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_USER_TASK
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExecuteUserTask handler: posts userId and taskId as JSON to BBS_USER_TASK and
 * sends the intent back as the result once the call has completed.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun MineMessenger.runExecuteUserTask(scope: CoroutineScope, intent: ExecuteUserTask) {
    // The added SupervisorJob becomes the parent of this async, so a failure here does not cancel
    // the caller's scope job; it surfaces only when await is called.
    val deferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        val request = NetRequestHelper.newBodyRequest(this)
        request.setPath(BBS_USER_TASK)
        request.method = Method.POST
        NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, null)
        fillUserTaskRequest(intent, request)
        // This runs after fillUserTaskRequest, so the interceptor sees the finished body and
        // converter.
        NetConfig.requestInterceptor?.interceptor(request)
        val response = NetRequestHelper.executeRequest(
            request,
            NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
        )
        // Cancellation and network exceptions pass through unchanged; any other converter failure
        // is wrapped in a ConvertException that carries the response.
        try {
            response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
    deferred.await()
    sendResult(intent)
}

private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

private fun fillUserTaskRequest(intent: ExecuteUserTask, request: BodyRequest) {
    val map = HashMap<String, Any?>()
    request.setClient { configureClient(this) }
    map["userId"] = intent.userId
    map["taskId"] = intent.taskId
    request.setConverter(
        SerializationConverter1(
            ConverterEnum.THINK_BBS
        )
    )
    request.json(map)
}
