/*
 * Runs one GET request through MiscHelpers and converts its response to nBean. It follows the same
 * steps as ClickLikePost: build on the caller's scope, set path, method and tag, apply the
 * caller's block, then the global interceptor, then execute and convert.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.nBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.MiscHelpers

/**
 * 以 GET 方式请求 [path], 并将响应转换为 [nBean]
 * @param path 请求路径
 * @param tag 请求标签
 * @param block 请求配置
 */
@OptIn(ExperimentalStdlibApi::class)
class DelCommentGet(
    private val path: String,
    private val tag: Any?,
    private val block: ((UrlRequest) -> Unit)?
) {
    suspend fun run(coroutineScope: CoroutineScope): nBean {
        val request = MiscHelpers.newUrlRequest(coroutineScope).apply {
            setPath(this@DelCommentGet.path)
            this.method = Method.GET
        }.apply {
              // The scope's coroutine context, the CoroutineExceptionHandler companion key and
              // this class's tag are passed together before the block runs.
              MiscHelpers.setRequestGroupAndTag(coroutineScope.coroutineContext, CoroutineExceptionHandler, this, this@DelCommentGet.tag)
              block?.invoke(this)
              NetConfig.requestInterceptor?.interceptor(this)
        }

        val response = MiscHelpers.executeRequest(
            request,
            MiscHelpers.buildRequestWithType(nBean::class.java, request.okHttpRequest, request)
        )
        // A CancellationException or NetException from the converter is rethrown as is, and any
        // other throwable becomes a ConvertException carrying the response.
        return try {
            response.request.converter().onConvert<nBean>(typeOf<nBean>().javaType, response) as nBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
