/*
 * Builds a GET request on the IO dispatcher and converts its response to ADASFileDataResponse,
 * returning it as a NetDeferred. The steps run in a set order: path and method, then the group and
 * tag from the coroutine context, then the caller's block, then the global request interceptor,
 * and finally execution and conversion. Because SupervisorJob is the parent of this async, the
 * request is not a child of the receiver scope's job, and its failure shows up only when await is
 * called.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.diagnosebase.bean.net.ADASFileDataResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.MiscHelpers

@OptIn(ExperimentalStdlibApi::class)
internal inline fun CoroutineScope.getAdasFileData(path: String? = null, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<ADASFileDataResponse> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        val request = MiscHelpers.newUrlRequest(this)
        request.setPath(path)
        request.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        // The block runs before the interceptor, so the interceptor sees the parameters and
        // converter the caller added.
        block?.invoke(request)
        val interceptor = NetConfig.requestInterceptor
        if (interceptor != null) {
            interceptor.interceptor(request)
        }
        val response = MiscHelpers.executeRequest(request, MiscHelpers.buildRequestWithType(ADASFileDataResponse::class.java, request.okHttpRequest, request))

        try {
            // The cast means a converter that returns another type throws ClassCastException,
            // which the last catch wraps in ConvertException.
            response.request.converter().onConvert<Any>(typeOf<ADASFileDataResponse>().javaType, response) as ADASFileDataResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch(e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
