/*
 * Runs a POST request in the calling scope and returns its body converted to a String. The request
 * first gets its path, POST method and a tag from the coroutine context. Next the optional block
 * configures it, and then NetConfig's global request interceptor runs. The prepared OkHttp request
 * is executed, and its converter produces the String.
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
internal suspend fun CoroutineScope.postEditDislikeCommentString(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    val request = NetRequestHelper.newBodyRequest(this).apply {
        setPath(path)
        this.method = Method.POST
    }
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // The block runs after tagging and before the interceptor, so parameters it adds are visible
    // to the interceptor.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    val okHttpRequest = NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
    val okHttpResponse = NetRequestHelper.executeRequest(request, okHttpRequest)

    try {
        return okHttpResponse.request.converter().onConvert<String>(
            typeOf<String>().javaType, okHttpResponse
        ) as String
    } catch (throwable: Throwable) {
        // CancellationException and NetException pass through unchanged, and every other converter
        // error becomes a ConvertException holding the response, so the caller gets one failure
        // type for bad conversions.
        when (throwable) {
            is CancellationException -> throw throwable
            is NetException -> throw throwable
            else -> throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", throwable)
        }
    }
}
