/*
 * Runs one POST request and converts its response to LikeBean. The request is created on the
 * caller's scope and given its path, method and tag. It is then configured by the caller's block
 * and the global request interceptor before execution. Conversion errors are normalised to the
 * library's exception types.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.LikeBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 以 POST 方式请求 [path], 并将响应转换为 [LikeBean]
 * @param path 请求路径
 * @param tag 请求标签
 * @param block 请求配置
 */
@OptIn(ExperimentalStdlibApi::class)
class ClickLikePost(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {
    suspend fun run(coroutineScope: CoroutineScope): LikeBean {
        val request = NetRequestHelper.newBodyRequest(coroutineScope).apply {
            setPath(this@ClickLikePost.path)
            this.method = Method.POST
        }.apply {
              // The order matters: the block runs after the tag is applied and before
              // NetConfig.requestInterceptor, so the global interceptor sees the caller's
              // settings.
              NetRequestHelper.applyContextTag(coroutineScope.coroutineContext, CoroutineExceptionHandler, this, this@ClickLikePost.tag)
              block?.invoke(this)
              NetConfig.requestInterceptor?.interceptor(this)
        }

        val response = NetRequestHelper.executeRequest(
            request,
            NetRequestHelper.prepareTypedRequest(LikeBean::class.java, request.okHttpRequest, request)
        )
        // Cancellation and NetException pass through unchanged, and any other converter failure is
        // wrapped in ConvertException with the response attached.
        return try {
            response.request.converter().onConvert<LikeBean>(typeOf<LikeBean>().javaType, response) as LikeBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }


}
