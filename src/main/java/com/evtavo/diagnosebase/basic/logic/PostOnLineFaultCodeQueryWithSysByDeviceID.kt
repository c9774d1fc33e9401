/*
 * Sends a POST to the given path and returns the reply as an OnLineFaultCodesWithSysQueryResponse,
 * using NetRequestHelper to create, tag and execute the request. The caller's setup block, which
 * can fill the body, runs before the global request interceptor. Conversion runs only after
 * execution returns.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodesWithSysQueryResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 *
 * @Description: 发起POST请求并将响应转换为 OnLineFaultCodesWithSysQueryResponse
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postOnLineFaultCodeQueryWithSysByDeviceID(
    url: String,
    tag: Any?,
    setup: (BodyRequest.() -> Unit)?
): OnLineFaultCodesWithSysQueryResponse {
    val request = NetRequestHelper.newBodyRequest(this).apply {
        setPath(url)
        method = Method.POST
        // Hands the calling coroutine's context, its exception-handler key and the caller's tag to
        // NetRequestHelper along with this request.
        NetRequestHelper.applyContextTag(
            this@postOnLineFaultCodeQueryWithSysByDeviceID.coroutineContext,
            CoroutineExceptionHandler.Key,
            this,
            tag
        )
    }
    if (setup != null) request.setup()
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(OnLineFaultCodesWithSysQueryResponse::class.java, request.okHttpRequest, request)
    )
    
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<OnLineFaultCodesWithSysQueryResponse>().javaType, response) as OnLineFaultCodesWithSysQueryResponse
    } catch (e: CancellationException) {
        // Cancellation is rethrown as is, so the coroutine stops normally instead of reporting a
        // conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure, or a result of the wrong type failing the cast, is wrapped
        // with the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
