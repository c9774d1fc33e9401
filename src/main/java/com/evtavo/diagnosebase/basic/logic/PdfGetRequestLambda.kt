/*
 * Sends a GET request for the given path inside the caller's coroutine and converts the response
 * into a File. It builds the request, lets the optional block adjust it before the global request
 * interceptor runs, then executes it and hands the response to the request's converter.
 * Cancellation and network exceptions pass through unchanged, and any other converter failure is
 * wrapped in a ConvertException.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers.buildRequestWithType
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag

class PdfGetRequestLambda(
    private val path: String,
    private val tag: Any?,
    private val block: ((UrlRequest) -> Unit)? = null
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): File {
        val newRequest = newUrlRequest(scope)
        newRequest.setPath(path)
        newRequest.method = Method.GET
        setRequestGroupAndTag(scope.coroutineContext, CoroutineExceptionHandler.Key, newRequest, tag)
        // The block runs before the interceptor, so the interceptor sees whatever converter,
        // settings and listeners the block set.
        block?.invoke(newRequest)
        NetConfig.requestInterceptor?.interceptor(newRequest)

        val realRequest = buildRequestWithType(
            File::class.java,
            newRequest.okHttpRequest,
            newRequest
        )
        val response = executeRequest(newRequest, realRequest)
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<File>().javaType, response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
