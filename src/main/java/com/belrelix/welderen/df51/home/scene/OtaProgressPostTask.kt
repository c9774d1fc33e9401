/*
 * Builds a POST body request for the given path, bound to the caller's coroutine scope. The
 * optional block and any globally set request interceptor then configure it, and it is executed.
 * The response is converted to a String through the request's own converter. Cancellation and
 * NetException errors propagate unchanged; any other converter failure is wrapped in a
 * ConvertException that carries the response.
 */
package com.belrelix.welderen.df51.home.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * POST request used for OTA progress reporting; the response is converted to a String.
 */
internal class OtaProgressPostTask(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(scope: CoroutineScope): String {
        val req = NetRequestHelper.newBodyRequest(scope)
        req.setPath(path)
        req.method = Method.POST
        NetRequestHelper.applyContextTag(scope.coroutineContext, CoroutineExceptionHandler.Key, req, tag)
        // The block runs after path, method and tag are set, so it can override them, and before
        // the interceptor sees the request.
        block?.let { req.it() }
        NetConfig.requestInterceptor?.interceptor(req)
        val response = NetRequestHelper.executeRequest(
            req,
            NetRequestHelper.prepareTypedRequest(String::class.java, req.okHttpRequest, req)
        )
        try {
            return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            // This is caught first so that coroutine cancellation is not turned into a
            // ConvertException by the Throwable catch below.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
