/*
 * Performs the same GET-then-convert sequence for AllMedalBean. The request is built from the
 * path, the context tag, the caller's block and the global interceptor, in that order. It is sent
 * through MiscHelpers.executeRequest, and its body is decoded by the request's own converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.AllMedalBean
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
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
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getAllMedal(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Any?)? = null
): AllMedalBean {
    val request = MiscHelpers.newUrlRequest(this).also {
        it.setPath(path)
        it.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, it, tag)
        // Because the block runs after setPath and the GET method are set, it may override them.
        // The NetConfig interceptor on the next line sees those changes.
        block?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
    }
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(AllMedalBean::class.java, request.okHttpRequest, request)
    )
    try {
        // The converter's result is cast to AllMedalBean. A null or mismatched value throws here
        // and is wrapped in ConvertException together with the response.
        return response.request.converter()
            .onConvert<AllMedalBean>(typeOf<AllMedalBean>().javaType, response) as AllMedalBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // Network-layer exceptions keep their own type instead of being wrapped.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
