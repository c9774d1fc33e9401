/*
 * Builds, executes and converts a GET request, and returns the response body as a String.
 * getStringRequest creates the request from the scope and sets path, method, group and tag. It
 * then applies the caller's block and after that the global NetConfig interceptor, and only then
 * executes the request.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers.buildRequestWithType
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getStringRequest(path: String, tag: Any?, block: ((UrlRequest) -> Unit)? = null): String {
    val request = newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET
    setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler, request, tag)
    // This runs after the defaults are set, so the caller can override them, and the global
    // interceptor on the next line sees the caller's changes.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = executeRequest(request, buildRequestWithType(String::class.java, request.okHttpRequest, request))
    // Cancellation and NetException are rethrown unchanged, while any other error from the
    // converter is wrapped in a ConvertException that carries the response.
    try {
        return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
    }
}
