/*
 * Starts a GET request on the IO dispatcher and returns a deferred handle that, when awaited,
 * yields the response body converted to a string-to-string map. The caller's block runs after
 * path, method and tag are set, but before the global request interceptor and the result type are
 * applied. That order lets the block set the client, the converter or headers. Any failure other
 * than cancellation or a network error comes back as a conversion error.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.getUserStatisticsMap(
    path: String,
    tag: Any? = null,
    block: UrlRequest.() -> Unit
): NetDeferred<Map<String,String>> {
    // Adding a fresh SupervisorJob makes it the parent of this coroutine in place of the scope's
    // job, so a failure here does not cancel the caller's scope and is only rethrown on await.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        val request = MiscHelpers.newUrlRequest(this)
        request.setPath(path)
        request.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        request.block()
        NetConfig.requestInterceptor?.interceptor(request)
        // The expected result type is attached to the OkHttp request so the converter can read it.
        request.okHttpRequest.setKType(typeOf<Map<String, String>>())
        val response = MiscHelpers.executeRequest(request, request.buildRequest())
        try {
            response.request.converter()
                .onConvert<Map<String, String>>(typeOf<Map<String, String>>().javaType, response)
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Map<kotlin.String, kotlin.String>")
        } catch (e: CancellationException) {
            // Cancellation and network errors are rethrown unwrapped, so callers can tell them
            // apart from converter failures.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
