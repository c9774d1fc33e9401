/*
 * Sends a POST body request on the IO dispatcher and turns the response into a File, returned as a
 * NetDeferred. The caller's block sets the parameters, client settings and converter. It runs
 * after the path, method and context tag are applied and before the global request interceptor. A
 * SupervisorJob parents the async, so a failure here does not cancel the receiver scope and only
 * surfaces at await.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal inline fun CoroutineScope.postDownloadFile(path: String? = null, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<File> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        val request = NetRequestHelper.newBodyRequest(this)
        request.setPath(path)
        request.method = Method.POST
        NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        // Changes made by the block, such as the download directory and listener, are already in
        // place when the request is executed.
        block?.invoke(request)
        val interceptor = NetConfig.requestInterceptor
        if (interceptor != null) {
            interceptor.interceptor(request)
        }
        val response = NetRequestHelper.executeRequest(request, NetRequestHelper.prepareTypedRequest(File::class.java, request.okHttpRequest, request))

        try {
            // The converter set by the caller must return a File, because any other result fails
            // this cast and is wrapped in ConvertException.
            response.request.converter().onConvert<Any>(typeOf<File>().javaType, response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch(e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
