/*
 * Does the same as the GET helper, but for a POST body request: the caller's block configures the
 * body, the global interceptor runs next, and the response is converted to a String. Cancellation
 * and library exceptions escape unchanged; any other conversion failure is wrapped in a
 * ConvertException that keeps the response.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

// Executes a POST request on the given path and converts the response to a String.
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postStringRequest(
    path: String,
    tag: Any?,
    noinline block: ((BodyRequest) -> Unit)?,
): String {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST

    NetRequestHelper.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    // block is noinline because a nullable function parameter of an inline function cannot be
    // inlined; passing null skips caller setup.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    val okRequest = NetRequestHelper.buildBodyRequestWithType(String::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeBodyRequest(request, okRequest)
    try {
        val aliveRequest = response.request
        val rawResult = aliveRequest.converter().onConvert(
            typeOf<String>().javaType, response
        ) as String
        return rawResult
    } catch (e: CancellationException) {
        // Caught before Throwable so that cancelling the coroutine is not reported as a converter
        // error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
