package com.belrelix.welderen.df51.mine.scene

import unnamed.MiscHelpers
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Performs a GET request that expects a String response.
 *
 * @param path The Url path.
 * @param tag An optional request tag.
 * @param block A lambda with the [UrlRequest] as its receiver, allowing for request configuration.
 * @return The response as a String.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getRequestString(
    path: String? = null,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): String {
    // Build the request
    val request = MiscHelpers.newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET
    // The caller's block runs after the path, method, group and tag are set, so it can override
    // them. The global interceptor runs last and sees the final request.
    MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    if (block != null) request.block()
    NetConfig.requestInterceptor?.interceptor(request)

    // Execute with the expected result type
    val okhttpRequest = request.okHttpRequest
    // String is passed as the expected type, so the converter is asked to produce a String.
    val type = String::class.java
    val typedRequest = MiscHelpers.buildRequestWithType(type, okhttpRequest, request)
    val response = MiscHelpers.executeRequest(request, typedRequest)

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
