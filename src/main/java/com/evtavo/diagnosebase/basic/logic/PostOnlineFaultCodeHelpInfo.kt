/*
 * Sends a POST request for the given path on the caller's scope and converts the response into
 * OnlineFaultCodeHelpInfo, just as the GET helper does but with a body request. Setup runs in
 * order: path, method, context tag, caller block, then the global interceptor. Cancellation and
 * NetException propagate unchanged, and any other conversion error is wrapped in a
 * ConvertException that carries the response.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.OnlineFaultCodeHelpInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postOnlineFaultCodeHelpInfo(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): OnlineFaultCodeHelpInfo {
    val scope = this
    val request = NetRequestHelper.newBodyRequest(scope).apply {
        setPath(path)
        method = Method.POST
        NetRequestHelper.applyContextTag(scope.coroutineContext,
            CoroutineExceptionHandler, this, tag)
        // Nothing earlier sets a body, so the caller's block is where it gets added, before the
        // interceptor runs.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(
            OnlineFaultCodeHelpInfo::class.java, request.okHttpRequest, request)
    )
    // Unexpected converter failures are wrapped in a ConvertException
    return try {
        // A null or wrongly typed converter result fails the cast and is wrapped below.
        response.request.converter().onConvert<OnlineFaultCodeHelpInfo>(
            typeOf<OnlineFaultCodeHelpInfo>().javaType, response
        ) as OnlineFaultCodeHelpInfo
    } catch (e: CancellationException) {
        // Passed through so that cancelling the coroutine is not reported as a conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // The response and the original error travel with the exception.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
