/*
 * Sends a POST to url within the caller's coroutine scope and returns the response body converted
 * to a String. The request is built, tagged from the coroutine context, shaped by the caller's
 * block and then by the global interceptor, executed, and finally handed to the request's own
 * converter.
 */
package com.belrelix.welderen.df51.mine.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * POST请求 获取String
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postStringDefault1(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(url)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // The caller's block runs before the global interceptor, so the interceptor sees the final
    // headers and body.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response: Response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException pass through unchanged so coroutines still cancel normally,
    // and any other converter failure is wrapped in a ConvertException that keeps the response.
    try {
        return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
