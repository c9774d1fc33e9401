/*
 * Sends a POST and converts the response to DynamicListBean inside the caller's coroutine scope.
 * The caller gives the path, an optional tag and a block that fills in the body and converter. The
 * block runs before the global request interceptor, and then the request is executed and
 * converted.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds and executes the POST request for the dynamic list, then converts the response body.
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.postDynamicList(
    path: String, 
    tag: Any?, 
    block: (BodyRequest.() -> Unit)?
): DynamicListBean {
    val request: BodyRequest = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // When block is null the request keeps only the path, method and tag set above.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    
    val response: Response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(
            DynamicListBean::class.java, 
            request.okHttpRequest, 
            request
        )
    )
    // Cancellation and NetException propagate unchanged. Any other converter failure, including a
    // null result failing the cast, becomes a ConvertException.
    try {
        return response.request.converter()
            .onConvert<DynamicListBean>(typeOf<DynamicListBean>().javaType, response) as DynamicListBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
