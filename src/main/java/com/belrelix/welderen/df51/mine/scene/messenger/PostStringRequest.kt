/*
 * Provides two POST helpers that return the response body as a String. postString takes a
 * receiver-style block and prepares the call with prepareRequest. The inline postStringRequest
 * takes a plain function parameter and uses prepareTypedRequest. Both set the path and POST,
 * attach the context tag, run the block, apply the global interceptor, execute and convert.
 * Execution errors escape unwrapped, while conversion failures other than cancellation and
 * NetException become ConvertException.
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

/**
 * 执行 POST 请求并将响应转换为 String
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postString(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    val request = NetRequestHelper.newBodyRequest(this).also {
        it.setPath(path)
        it.method = Method.POST
        NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, it, tag)
        // The block runs after POST is set, which lets callers such as resetPassword add a JSON
        // body and client settings that the interceptor then sees.
        block?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
    }
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareRequest(String::class.java, request.okHttpRequest, request)
    )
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

// Executes a POST request on the given path and converts the response to a String.
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postStringRequest(
    path: String,
    tag: Any?,
    noinline block: ((BodyRequest) -> Unit)?,
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST

    // CoroutineExceptionHandler used as a value names its companion Key, so this passes the same
    // key that postString passes.
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    val okRequest = NetRequestHelper.prepareTypedRequest(String::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, okRequest)
    try {
        val aliveRequest = response.request
        // Conversion is requested as Any and narrowed to String by the cast. A null or non-String
        // result therefore throws and is wrapped below.
        val rawResult = aliveRequest.converter().onConvert<Any>(
            typeOf<String>().javaType, response
        ) as String
        return rawResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
