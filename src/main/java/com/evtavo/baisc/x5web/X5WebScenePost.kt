/*
 * Sends a POST request through Net and returns the converted body as a String. The request is
 * built, tagged from the coroutine context, customized by the caller's block, then passed to the
 * global request interceptor before execution, so the interceptor sees and can override the
 * caller's settings.
 */
package com.evtavo.baisc.x5web

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(
        this.coroutineContext,
        CoroutineExceptionHandler.Key,
        request,
        tag
    )
    block?.invoke(request)
    // Null when no global interceptor is configured, in which case this step is skipped.
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareRequest(String::class.java, request.okHttpRequest, request)
    )
    // Converter failures other than cancellation and network errors are wrapped in a ConvertException
    return try {
        // The request's own converter decodes the response body with String as the target type.
        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
