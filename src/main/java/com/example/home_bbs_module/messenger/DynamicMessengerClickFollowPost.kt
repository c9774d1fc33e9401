/*
 * Sends a POST to the given url and returns the body converted to nBean. It runs directly in the
 * calling coroutine, without the async wrapper used by the cancel functions. Callers supply the
 * endpoint, an optional tag and an optional configuration block.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.nBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postClickFollow(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
) :nBean{
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(url)
    request.method = Method.POST
    // The caller's tag is attached together with the context's exception handler key.
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // With a null block the request goes out with no body or converter changes, only path, method
    // and tag.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(nBean::class.java, request.okHttpRequest, request)
    )
    // The conversion result is returned directly. Only errors that are neither cancellation nor
    // NetException are wrapped in ConvertException.
    try {
        return response.request.converter().onConvert<nBean>(typeOf<nBean>().javaType, response) as nBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
