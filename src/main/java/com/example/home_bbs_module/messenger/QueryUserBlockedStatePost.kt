/*
 * Runs a POST request and converts the reply to a BlockedAccountBean. post builds a body request
 * from the caller's scope and sets the path, the POST method and a tag taken from the coroutine
 * context. It then applies the caller's block, then the global request interceptor, executes the
 * request and passes the response to the converter stored on the request. Cancellation and
 * NetException reach the caller unchanged, and any other failure during conversion is wrapped in a
 * ConvertException. ReadDetailTimePost and StatisticsPost run the same steps but return a String.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.BlockedAccountBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class QueryUserBlockedStatePost(
    private val path: String? = null,
    private val tag: Any? = null,
    private val block: (BodyRequest.() -> Unit)? = null
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun post (
        scope: CoroutineScope
    ):BlockedAccountBean {
        val initialRequest = NetRequestHelper.newBodyRequest(scope)
        initialRequest.setPath(path)
        initialRequest.method = Method.POST
        NetRequestHelper.applyContextTag(
            scope.coroutineContext,
            CoroutineExceptionHandler.Key,
            initialRequest,
            tag
        )
        // block runs before the global interceptor, so the interceptor sees the path, client,
        // converter and body set here and can still change them.
        if (block != null) {
            block.invoke(initialRequest)
        }
        NetConfig.requestInterceptor?.interceptor(initialRequest)
        // okHttpRequest is read only after block and the interceptor have run, so it includes all
        // their changes.
        val okHttpRequest = initialRequest.okHttpRequest
        val okHttpResponse = NetRequestHelper.executeRequest(
            initialRequest,
            NetRequestHelper.prepareTypedRequest(BlockedAccountBean::class.java, okHttpRequest,initialRequest
            )
        )
        return try {
            val resultType = typeOf<BlockedAccountBean>()
            // The converter is read from the response's request, so the converter chosen in block
            // is the one used. With the tasks' builder, that is THINK_BBS.
            val rawResult =
                okHttpResponse.request.converter().onConvert<Any>(
                    resultType.javaType,
                    okHttpResponse
                )
            rawResult as BlockedAccountBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
        }
    }
}
