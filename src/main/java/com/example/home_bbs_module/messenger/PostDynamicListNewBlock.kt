/*
 * Performs one POST to a given path and returns the response decoded as DynamicListBean. invoke
 * builds a body request tied to the caller's scope, sets the path and method, then applies the
 * optional tag and the caller's block. It then runs the global request interceptor before
 * preparing and executing the call. Decoding uses the converter set on the request, so the builder
 * lambda decides how the body is parsed.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class PostDynamicListNewBlock(
    private val path: String,
    private val tag: Any? = null,
    private val block: ((BodyRequest) -> Unit)? = null
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): DynamicListBean {
        val request = NetRequestHelper.newBodyRequest(scope).apply {
            setPath(this@PostDynamicListNewBlock.path)
            this.method = Method.POST
            NetRequestHelper.applyContextTag(scope.coroutineContext, CoroutineExceptionHandler.Key, this, this@PostDynamicListNewBlock.tag)
            // Runs after the path and method are set, so the block can add body fields, client and
            // converter, or override those settings.
            block?.invoke(this)
        }

        // 应用请求拦截器
        NetConfig.requestInterceptor?.interceptor(request)

        val call = NetRequestHelper.prepareTypedRequest(DynamicListBean::class.java, request.okHttpRequest, request)
        // 执行请求
        val response = NetRequestHelper.executeRequest(request, call)

        // Cancellation and NetException pass through unchanged. Anything else, including a failed
        // cast when the converter returns another type or null, is wrapped in ConvertException
        // together with the response.
        try {
            val type = typeOf<DynamicListBean>().javaType
            val result = response.request.converter().onConvert<Any>(type, response)
            return result as DynamicListBean
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: NetException) {
            throw throwable
        } catch (throwable: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
        }
    }
}
