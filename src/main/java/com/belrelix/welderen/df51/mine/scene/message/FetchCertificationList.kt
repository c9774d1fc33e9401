/*
 * Runs a GET request for the given path inside the calling coroutine scope and converts the
 * response body into a MutableList<T>. The request is configured first, then tagged with the list
 * type, executed, and finally passed to the request's converter. Conversion failures other than
 * cancellation or network errors are rethrown as ConvertException carrying the response.
 */
package com.belrelix.welderen.df51.mine.scene.message

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag

/**
 * 查询认证列表
 */
@OptIn(ExperimentalStdlibApi::class)
inline suspend fun <reified T> CoroutineScope.fetchCertificationList(
    path: String?,
    tag: Any?,
    noinline block: (UrlRequest.() -> Unit)?,
): MutableList<T> {
    val urlRequest = newUrlRequest(this).apply {
        setPath(path)
        method = Method.GET
        setRequestGroupAndTag(
            this@fetchCertificationList.coroutineContext,
            CoroutineExceptionHandler.Key,
            this,
            tag
        )
        // The caller's block runs before the global request interceptor, so the interceptor sees
        // every path, parameter and client setting the caller applied.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Because T is reified, typeOf keeps the element type, so the full MutableList<T> type is
    // attached to the request before it is executed.
    urlRequest.okHttpRequest.setKType(typeOf<MutableList<T>>())
    val response = executeRequest(urlRequest, urlRequest.buildRequest())
    try {
        return response.request.converter()
            .onConvert<MutableList<T>>(typeOf<MutableList<T>>().javaType, response) as MutableList<T>
    } catch (th: Throwable) {
        when (th) {
            is CancellationException,
            is NetException,
            -> throw th
            else -> throw ConvertException(response, "An unexpected error occurred in the converter", th)
        }
    }
}
