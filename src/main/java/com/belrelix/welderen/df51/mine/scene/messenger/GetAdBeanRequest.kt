/*
 * Builds a GET request, executes it and converts the response body to AdBean. Setup runs in this
 * order: path and method, then group and tag from the coroutine context, then the caller's block,
 * then the global NetConfig interceptor.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.AdBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 内置扩展函数：真正执行同步请求
 * -
 * 在挂起函数中请捕获同步请求抛出的异常
 * @param path 请求路径
 * @param tag 请求标记
 * @param block 请求配置
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getAdBean(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Any?)? = null
): AdBean {
    val request = MiscHelpers.newUrlRequest(this).also {
        it.setPath(path)
        it.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, it, tag)
        // The block runs after the defaults, so it can override method or tag. It runs before the
        // global interceptor, which therefore sees the final request.
        block?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
    }
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(AdBean::class.java, request.okHttpRequest, request)
    )
    try {
        // A null or non-AdBean result makes the cast throw, and the last catch wraps that in
        // ConvertException. Errors from executeRequest happen outside this try and pass through
        // unwrapped.
        return response.request.converter().onConvert<AdBean>(typeOf<AdBean>().javaType, response) as AdBean
    } catch (e: CancellationException) {
        // Rethrown unchanged so that cancellation is not reported as a conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
