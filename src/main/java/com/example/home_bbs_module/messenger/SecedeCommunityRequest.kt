/*
 * Sends a GET request to the given url on the caller's scope and returns the response body
 * converted to a String. The request is built, tagged from the coroutine context, changed by the
 * optional block, and passed through Net's global request interceptor, in that order, before it is
 * executed. Conversion failures are then sorted so that cancellation and network errors pass
 * through unchanged.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers.buildRequestWithType
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.secedeCommunityRequest(
    url: String,
    tag: Any?,
    block: (UrlRequest.() -> Unit)?
): String {
    // The path and GET method are set before block runs, so block or the interceptor can still
    // override them.
    val apiRequest = newUrlRequest(this).apply {
        setPath(url)
        method = Method.GET
    }

    setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, apiRequest, tag)

    // A null block leaves the request exactly as configured above.
    if (block != null) block(apiRequest)

    // The safe call skips interception when NetConfig has no global interceptor.
    NetConfig.requestInterceptor?.interceptor(apiRequest)

    val okHttpResponse = executeRequest(
        apiRequest,
        buildRequestWithType(String::class.java, apiRequest.okHttpRequest, apiRequest)
    )

    // Failures of the converter other than cancellation and network errors are wrapped
    val bean = try {
        val type = typeOf<String>().javaType
        // A ClassCastException from this cast is caught by the Throwable branch below and wrapped.
        okHttpResponse.request.converter().onConvert<String>(type, okHttpResponse) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
    }
    return bean
}
