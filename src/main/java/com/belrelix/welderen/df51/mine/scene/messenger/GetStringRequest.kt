/*
 * Builds a GET request from the calling scope, lets the caller's block and then the global
 * interceptor adjust it, executes it and returns the response converted to a String. Conversion
 * errors are sorted so that cancellation and library errors pass through unchanged, while any
 * other failure is wrapped together with the response.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

// Executes a GET request on the given path and converts the response to a String.
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.getStringRequest(
    path: String,
    tag: Any?,
    noinline block: ((UrlRequest) -> Unit)?,
): String {
    val request = MiscHelpers.newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET

    MiscHelpers.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    block?.invoke(request)
    // Runs after block, so the interceptor sees the caller's changes.
    NetConfig.requestInterceptor?.interceptor(request)

    val okRequest = MiscHelpers.buildRequestWithType(String::class.java, request.okHttpRequest, request)
    val response = MiscHelpers.executeRequest(request, okRequest)
    try {
        val aliveRequest = response.request
        // The converter comes from the request that was actually executed; a null or non-String
        // result fails the cast and becomes a ConvertException below.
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
