/*
 * Builds, sends and decodes one upload POST inside the caller's coroutine scope. It creates a body
 * request, sets the path and POST method, and applies the context tag. It then runs the caller's
 * block followed by the global request interceptor, executes the request, and converts the
 * response to UploadFileBean with the request's own converter.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.UploadFileBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Posts to [path] and converts the response to [UploadFileBean].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postUploadFile(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,

    ): com.example.home_bbs_module.bean.UploadFileBean {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST

    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    // The caller's block runs before the global interceptor, so the interceptor sees the path,
    // params and client the caller set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(UploadFileBean::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException are rethrown unchanged; any other converter failure is wrapped
    // in a ConvertException that carries the response.
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<UploadFileBean>().javaType, response) as UploadFileBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }

}
