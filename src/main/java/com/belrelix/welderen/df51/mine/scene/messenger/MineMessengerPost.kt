/*
 * Defines a POST helper for coroutine callers that returns the response body as a String. It
 * builds a body request bound to the calling scope, sets the path and method, attaches the
 * coroutine context, then applies the caller's block and finally any global interceptor. The
 * request is executed and its body run through the request's converter with String as the target
 * type. Cancellation and network exceptions pass through unchanged; any other converter failure is
 * wrapped in a ConvertException.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postForString(
    path: String,
    block: BodyRequest.() -> Unit
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST

    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler, request, null)
    block(request)
    // The global interceptor runs after the caller's block, so it sees and can override the path,
    // client, converter and parameters the caller set.
    NetConfig.requestInterceptor?.interceptor(request)

    val call = NetRequestHelper.executeRequest(request, NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request))
    try {
        // The converter decides how the body becomes a String, so a custom converter set in the
        // block shapes the returned text.
        return call.request.converter().onConvert<Any>(typeOf<String>().javaType, call) as String
    } catch (t: Throwable) {
        // These are rethrown as they are so that cancellation still stops the coroutine and
        // network errors keep their own type.
        if (t is CancellationException) throw t
        if (t is NetException) throw t
        throw ConvertException(call, "An unexpected error occurred in the converter", t)
    }
}
