/*
 * Sends a GET request for the given path on the caller's coroutine scope and converts the response
 * into OnlineFaultCodeHelpInfo. The request is configured in a fixed order: path, method, context
 * and tag, the caller's block, then the global interceptor. Because the interceptor comes last, it
 * sees whatever the caller changed. Cancellation and NetException pass through unchanged, and any
 * other conversion failure becomes a ConvertException.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.OnlineFaultCodeHelpInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getOnlineFaultCodeHelpInfo(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): OnlineFaultCodeHelpInfo {
    val scope = this
    val request = MiscHelpers.newUrlRequest(scope).apply {
        setPath(path)
        method = Method.GET
        MiscHelpers.setRequestGroupAndTag(scope.coroutineContext, CoroutineExceptionHandler, this, tag)
        // Runs after path, method and tag are set, so the caller's block can override any of them.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(OnlineFaultCodeHelpInfo::class.java, request.okHttpRequest, request)
    )
    // Unexpected converter failures are wrapped in a ConvertException
    return try {
        // The request's own converter produces the result from the full reflected type. A null or
        // differently typed result makes the cast throw, and that error is wrapped below.
        response.request.converter().onConvert<OnlineFaultCodeHelpInfo>(
            typeOf<OnlineFaultCodeHelpInfo>().javaType, response
        ) as OnlineFaultCodeHelpInfo
    } catch (e: CancellationException) {
        // Rethrown as is so that cancellation is not turned into a ConvertException.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Keeps the original error as the cause and attaches the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
