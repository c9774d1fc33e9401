/*
 * Builds and runs one GET request for the given path and decodes the response into a HostUrBean.
 * invoke sets up the request, applies the caller's block and then the global request interceptor,
 * executes it, and converts the response. Converter errors other than cancellation and
 * NetException are wrapped.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.HostUrBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class H5HostUrlGetCall(path:String, tag: Any?, private val block: (UrlRequest.() -> Unit)?) {
    private val path by lazy {
        path
    }
    private val tag by lazy {
        tag
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): HostUrBean {
        // Path, method and group/tag are set first, then the caller's block, then
        // NetConfig.requestInterceptor, so the global interceptor sees the request as the caller
        // left it.
        val request: UrlRequest = MiscHelpers.newUrlRequest(scope).apply {
            setPath(this@H5HostUrlGetCall.path)
            method = Method.GET
            MiscHelpers.setRequestGroupAndTag(
                scope.coroutineContext,
                CoroutineExceptionHandler,
                this,
                this@H5HostUrlGetCall.tag
            )
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
        val response: Response = MiscHelpers.executeRequest(
            request,
            MiscHelpers.buildRequestWithType(HostUrBean::class.java, request.okHttpRequest, request)
        )
        try {
            // The converter comes from the request behind the response, so it is the one set in
            // block.
            val converter = response.request.converter()
            return converter.onConvert<HostUrBean>(typeOf<HostUrBean>().javaType, response) as HostUrBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

}
