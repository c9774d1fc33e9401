/*
 * Generic POST helper that runs in the caller's coroutine. It builds a body request for the given
 * path and tag, lets the optional block configure it, runs the global interceptor, executes the
 * call and returns the converted String body. It follows the same steps as the tasks' inline
 * blocks but does not switch dispatcher or wrap the work in NetDeferred.
 */
package com.evtavo.baisc.eventmodel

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

/**
 * 发送 POST 请求并将响应转换为字符串。
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postUploadUserHeadPortrait(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?,
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler, request, tag)
    // A null block sends the request with only its path, method and tag set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val call = NetRequestHelper.prepareRequest(String::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, call)
    // Converter errors other than cancellation or NetException are wrapped together with the
    // response.
    return try {
        val type = typeOf<String>()
        response.request.converter().onConvert<String>(type.javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
