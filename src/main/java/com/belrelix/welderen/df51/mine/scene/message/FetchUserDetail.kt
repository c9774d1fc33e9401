/*
 * Runs a GET request for the given path and converts the response into a single object of type T,
 * in the same way the list fetch does but for one value. The request is configured, built with T's
 * class, executed, and handed to its converter. CancellationException and NetException propagate
 * unchanged, while any other converter error becomes a ConvertException that keeps the response.
 */
package com.belrelix.welderen.df51.mine.scene.message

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
import unnamed.MiscHelpers.buildRequestWithType
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag

/**
 * 查询用户详情
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> CoroutineScope.fetchUserDetail(
    path: String?,
    tag: Any?,
    noinline block: (UrlRequest.() -> Unit)?
): T {
    val urlRequest = newUrlRequest(this).apply {
        setPath(path)
        method = Method.GET
        setRequestGroupAndTag(
            this@fetchUserDetail.coroutineContext,
            CoroutineExceptionHandler.Key,
            this,
            tag
        )
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Only T's Java class is passed here, so any generic arguments of T are erased at this step;
    // the converter still receives the full type from typeOf below.
    val request = buildRequestWithType(T::class.java, urlRequest.okHttpRequest, urlRequest)
    val response = executeRequest(urlRequest, request)
    try {
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (th: Throwable) {
        when (th) {
            is CancellationException,
            is NetException -> throw th
            else -> throw ConvertException(response, "An unexpected error occurred in the converter", th)
        }
    }
}
