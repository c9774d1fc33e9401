/*
 * Sends a GET request from the calling scope and converts the reply into a
 * FaultCodeCommentDetailBean. The URL request gets its path and GET method, then a group and tag
 * from the coroutine context. The optional caller block then adjusts it, and the global
 * interceptor runs last, before the request is built. The bean class is passed as the target type,
 * the request is executed, and the response's converter produces the bean.
 */
package com.belrelix.welderen.df51.home.scene

import unnamed.MiscHelpers

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.entity.FaultCodeCommentDetailBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Execute raw GET and convert to target type.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getCommentDetail(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): FaultCodeCommentDetailBean {
    // A UrlRequest is used here, so the caller's block can only add what a URL request carries,
    // such as query parameters.
    val request = MiscHelpers.newUrlRequest(this).apply {
        setPath(path)
        this.method = Method.GET
    }
    MiscHelpers.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    // The target class is given when the OkHttp request is built, and the same type is given again
    // to the converter below.
    val okHttpRequest = MiscHelpers.buildRequestWithType(FaultCodeCommentDetailBean::class.java, request.okHttpRequest, request)
    val okHttpResponse = MiscHelpers.executeRequest(request, okHttpRequest)

    try {
        return okHttpResponse.request.converter().onConvert<FaultCodeCommentDetailBean>(
            typeOf<FaultCodeCommentDetailBean>().javaType, okHttpResponse
        ) as FaultCodeCommentDetailBean
    } catch (throwable: Throwable) {
        // Cancellation and NetException are rethrown as they are, and any other throwable from
        // conversion, including a failed cast to the bean, is wrapped in a ConvertException with
        // the response.
        when (throwable) {
            is CancellationException -> throw throwable
            is NetException -> throw throwable
            else -> throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", throwable)
        }
    }
}
