/*
 * Builds a POST body request for a path, lets the caller fill it in, runs it and converts the
 * response into a BaseResponse. The caller's block runs after the path, method and context tag are
 * set. The global request interceptor runs after the block, so it sees the caller's parameters and
 * converter.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.BaseResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postAskOnLineRequest(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): BaseResponse{
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(request, NetRequestHelper.prepareTypedRequest(BaseResponse::class.java, request.okHttpRequest, request))
    try {
        // If the converter returns null or something other than a BaseResponse, the cast fails and
        // the error is wrapped as a ConvertException below.
        return response.request.converter().onConvert<BaseResponse>(typeOf<BaseResponse>().javaType, response) as BaseResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
