/*
 * Issues a GET to the given path and parses the reply into a GetQueryWebResponse. The steps follow
 * a fixed order: build and tag the request, apply the optional setup block, run the global
 * interceptor, execute, then convert.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 *
 * @Description:  发起GET请求并将响应转换为 GetQueryWebResponse
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getQueryfileByKey(
    url: String,
    tag: Any?,
    setup: (UrlRequest.() -> Unit)?
): GetQueryWebResponse {
    val request = MiscHelpers.newUrlRequest(this).apply {
        setPath(url)
        method = Method.GET
        MiscHelpers.setRequestGroupAndTag(
            this@getQueryfileByKey.coroutineContext,
            CoroutineExceptionHandler.Key,
            this,
            tag
        )
    }
    if (setup != null) request.setup()
    // Skipped when no global interceptor is configured. When one is present it runs after setup,
    // so it can see and change everything the caller set.
    NetConfig.requestInterceptor?.interceptor(request)
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(GetQueryWebResponse::class.java, request.okHttpRequest, request)
    )
    try {
        // typeOf passes the full Kotlin type, generics included, to the converter as a Java Type;
        // the cast then checks the result.
        return response.request.converter()
            .onConvert<Any>(typeOf<GetQueryWebResponse>().javaType, response) as GetQueryWebResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
