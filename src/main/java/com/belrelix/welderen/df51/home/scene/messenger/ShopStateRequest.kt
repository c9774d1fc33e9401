/*
 * Builds a GET request through the Net library, runs it and converts the response body into a
 * string-to-string map.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import unnamed.MiscHelpers

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getShopStateRequest(url: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Map<String, String> {
    val request = MiscHelpers.newUrlRequest(this)
    request.setPath(url)
    request.method = Method.GET
    // Group and tag are set before the caller's block runs, so the block can still override them.
    MiscHelpers.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // The global request interceptor runs after the caller's block and sees the changes it made.
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the target type on the request so the converter knows what to produce.
    request.okHttpRequest.setKType(typeOf<Map<String, String>>())
    val response = MiscHelpers.executeRequest(request, request.buildRequest())
    // Cancellation and network errors are rethrown unchanged; any other converter failure is
    // wrapped in a ConvertException that keeps the response.
    return try {
        response.request.converter().onConvert<Map<String, String>>(typeOf<Map<String, String>>().javaType, response) as Map<String, String>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
