/*
 * Sends a GET to the given path and returns the reply as an OnLineFaultCodeQueryResponse. The
 * request is tagged from the calling coroutine's context and the caller's tag. The caller's setup
 * block then runs, followed by the global request interceptor, so the interceptor sees the
 * caller's changes. After MiscHelpers executes the request, the converter attached to it parses
 * the reply.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodeQueryResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 *
 * @Description:  发起GET请求并将响应转换为 OnLineFaultCodeQueryResponse
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getOnLineFaultCodeQuery(
    url: String,
    tag: Any?,
    setup: (UrlRequest.() -> Unit)?
): OnLineFaultCodeQueryResponse {
    val request = MiscHelpers.newUrlRequest(this).apply {
        setPath(url)
        method = Method.GET
        MiscHelpers.setRequestGroupAndTag(
            this@getOnLineFaultCodeQuery.coroutineContext,
            CoroutineExceptionHandler.Key,
            this,
            tag
        )
    }
    // Runs after path and method are set, so the block can add parameters or override either of
    // them.
    if (setup != null) request.setup()
    NetConfig.requestInterceptor?.interceptor(request)
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(OnLineFaultCodeQueryResponse::class.java, request.okHttpRequest, request)
    )
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<OnLineFaultCodeQueryResponse>().javaType, response) as OnLineFaultCodeQueryResponse
    } catch (e: CancellationException) {
        // Cancellation and library network errors keep their own type. Anything else, including a
        // failed cast, becomes a ConvertException.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
