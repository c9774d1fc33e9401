/*
 * Builds a POST body request bound to the calling scope, runs it and returns the response body as
 * a String. Steps run in a fixed order: the path and method are set, the request is tagged from
 * the coroutine context, the caller's block adds parameters or client settings, and then the
 * global interceptor sees the finished request. The OkHttp request is prepared with String as the
 * target type and executed, and the request's converter turns the response into the result.
 */
package com.belrelix.welderen.df51.home.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Executes a POST request and converts the response body to a String.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postCancelCommentString(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    val request = NetRequestHelper.newBodyRequest(this).apply {
        setPath(path)
        this.method = Method.POST
    }
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // The caller's block runs before the global interceptor, so the interceptor sees the
    // parameters and client the block set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    val okHttpRequest = NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
    val okHttpResponse = NetRequestHelper.executeRequest(request, okHttpRequest)

    try {
        return okHttpResponse.request.converter().onConvert<String>(
            typeOf<String>().javaType, okHttpResponse
        ) as String
    } catch (throwable: Throwable) {
        // Cancellation and library network errors keep their own type so callers can tell them
        // apart, while any other converter failure is wrapped in a ConvertException that carries
        // the response.
        when (throwable) {
            is CancellationException -> throw throwable
            is NetException -> throw throwable
            else -> throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", throwable)
        }
    }
}
