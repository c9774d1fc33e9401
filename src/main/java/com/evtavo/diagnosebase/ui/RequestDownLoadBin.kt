/*
 * Builds and runs a GET request and converts the response into a DownLoadBinBean. The caller's
 * block runs after the path, method, group and tag are set, so it can override them. It also runs
 * before the global request interceptor, which therefore sees its changes.
 */
package com.evtavo.diagnosebase.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Runs a GET request for [path] and converts the response body to a [DownLoadBinBean].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.requestDownLoadBin(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): DownLoadBinBean {
    val request = MiscHelpers.newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET
    MiscHelpers.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Executes the request with DownLoadBinBean as the expected type, then hands the response to
    // the request's converter.
    val response: Response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(DownLoadBinBean::class.java, request.okHttpRequest, request)
    )
    // Cancellation and network exceptions pass through unchanged; any other failure from the
    // converter is wrapped in a ConvertException that carries the response.
    try {
        return response.request.converter()
            .onConvert<DownLoadBinBean>(typeOf<DownLoadBinBean>().javaType, response) as DownLoadBinBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
