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
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Performs a POST request that expects a String response.
 *
 * @param path The URL path.
 * @param tag An optional request tag.
 * @param block A lambda with the [BodyRequest] as its receiver, allowing for request configuration.
 * @return The response as a String.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postRequestString(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): String {
    // Build the request
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    // Path, method, group and tag are set before the caller's block so the block can replace them.
    // The global interceptor runs last on the finished request.
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    if (block != null) request.block()
    NetConfig.requestInterceptor?.interceptor(request)

    // Execute with the expected result type
    val okhttpRequest = request.okHttpRequest
    // The request is built expecting a String result, matching the conversion below.
    val type = String::class.java
    val typedRequest = NetRequestHelper.prepareTypedRequest(type, okhttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, typedRequest)

    // Convert the response body
    return try {
        response.request.converter().onConvert<Any>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
