/*
 * Runs a POST request and returns the reply converted to a String. DetailStatisticsTask uses it.
 * post creates the request from the caller's scope and sets the path, the POST method and a
 * context tag. The caller's block runs first and the global interceptor second, so the interceptor
 * has the final say before OkHttp runs the request. The response is converted with the request's
 * own converter. Cancellation and NetException are rethrown unchanged, and every other error
 * becomes a ConvertException.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class StatisticsPost (
    private val path: String? = null,
    private val tag: Any? = null,
    private val block: (BodyRequest.() -> Unit)? = null
){

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun post (
        scope: CoroutineScope
    ):String {
        val initialRequest = NetRequestHelper.newBodyRequest(scope)
        initialRequest.setPath(path)
        initialRequest.method = Method.POST
        NetRequestHelper.applyContextTag(
            scope.coroutineContext,
            CoroutineExceptionHandler.Key,
            initialRequest,
            tag
        )
        if (block != null) {
            block.invoke(initialRequest)
        }
        // The interceptor is optional. When none is configured, the request goes out exactly as
        // block left it.
        NetConfig.requestInterceptor?.interceptor(initialRequest)
        val okHttpRequest = initialRequest.okHttpRequest
        val okHttpResponse = NetRequestHelper.executeRequest(
            initialRequest,
            NetRequestHelper.prepareTypedRequest(String::class.java, okHttpRequest,initialRequest
            )
        )
        // Conversion starts only after executeRequest has returned, so network errors come from
        // that call and not from this try block.
        return try {
            val resultType = typeOf<String>()
            val rawResult =
                okHttpResponse.request.converter().onConvert<Any>(
                    resultType.javaType,
                    okHttpResponse
                )
            // A converter result of the wrong type fails this cast, and the Throwable branch below
            // reports it as a ConvertException.
            rawResult as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
        }

    }
}
