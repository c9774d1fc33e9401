/*
 * Sends a POST to the given path for the diagnose car info upload and returns the converted
 * BaseResponse. The request is set up in a fixed order: the path, then the method and tag, then
 * the caller's block, then the optional global interceptor. Conversion errors other than
 * cancellation and network errors are rethrown as ConvertException.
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
internal suspend inline fun CoroutineScope.postUploadDiagnoseCarInfoRequest(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): BaseResponse{
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // prepareTypedRequest is given BaseResponse::class.java, which is the same type the converter
    // is asked to produce on the next step.
    val response = NetRequestHelper.executeRequest(request, NetRequestHelper.prepareTypedRequest(BaseResponse::class.java, request.okHttpRequest, request))
    try {
        return response.request.converter().onConvert<BaseResponse>(typeOf<BaseResponse>().javaType, response) as BaseResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including a failed cast, is wrapped together with the response, so
        // callers see a single exception type for conversion problems.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
