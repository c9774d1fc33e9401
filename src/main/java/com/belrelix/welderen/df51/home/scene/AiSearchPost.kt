/*
 * Builds a POST for a configurable path and decodes the reply into an AiSearchBean. invoke creates
 * a body request bound to the scope, sets path and method, and applies the tag. It then runs the
 * caller's block and the global request interceptor, executes the request through
 * NetRequestHelper, and passes the response to the request's converter. Converter failures other
 * than cancellation and NetException are wrapped in ConvertException.
 */
package com.belrelix.welderen.df51.home.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.home.bean.AiSearchBean
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AiSearchPost(
    private val path: String,
    private val tag: Any? = null,
    private val block: (BodyRequest.() -> Unit)? = null,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): AiSearchBean {
        val defaultRequest = NetRequestHelper.newBodyRequest(scope)
        defaultRequest.setPath(path)
        defaultRequest.method = Method.POST
        NetRequestHelper.applyContextTag(scope.coroutineContext, CoroutineExceptionHandler, defaultRequest, tag)
        // The caller's block runs before the global interceptor, so the interceptor sees the
        // request with the caller's params already set.
        block?.invoke(defaultRequest)
        NetConfig.requestInterceptor?.interceptor(defaultRequest)
        // 使用自定义的请求构建调用
        val response = NetRequestHelper.executeRequest(
            defaultRequest, NetRequestHelper.prepareTypedRequest(
                AiSearchBean::class.java, defaultRequest.okHttpRequest, defaultRequest
            )
        )
        try {
            // The reified type tells the converter the target class; cancellation and NetException
            // are rethrown unchanged, so cancellation and network errors keep their own type.
            val t: Type = typeOf<AiSearchBean>().javaType
            return response.request.converter().onConvert<AiSearchBean>(t, response) as AiSearchBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
