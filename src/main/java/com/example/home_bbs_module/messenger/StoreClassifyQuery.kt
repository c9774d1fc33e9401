/*
 * Answers a QueryStoreClassify message by fetching the store classification over HTTP and passing
 * the resulting ClassifyBean to the sender. The work runs in an async block on Dispatchers.IO and
 * is wrapped in Net's NetDeferred. The caller then awaits it, so it suspends until a result or a
 * failure arrives. Inside the block the request gets its path and method, then its group and tag,
 * then the message-specific setup from buildStoreClassifyRequest, and then the global interceptor.
 * Execution and conversion come last.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import bean.ClassifyBean
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.example.home_bbs_module.message.QueryStoreClassify
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_STORE_CLASSIFY
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers.addRetryInterceptor
import unnamed.MiscHelpers.buildRequestWithType
import unnamed.MiscHelpers.executeRequest
import unnamed.MiscHelpers.newUrlRequest
import unnamed.MiscHelpers.setRequestGroupAndTag
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Handles an incoming [QueryStoreClassify] intent and retrieves the store
 * classification.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.queryStoreClassify(
    sender: CommunalMessenger, message: QueryStoreClassify
) {
    // Passing SupervisorJob() makes this coroutine a child of that new job rather than of the
    // calling scope's Job. Cancelling the caller does not cancel it, and its failure reaches the
    // caller only through await.
    val queryRepairs = NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {

            val apiRequest = newUrlRequest(this).apply {
                setPath(QUERY_STORE_CLASSIFY)
                method = Method.GET
            }

            // No tag is attached; only the coroutine context and the request are supplied.
            setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, apiRequest, null)
            // This must come before the interceptor call so the interceptor sees the converter and
            // the brandId parameter.
            buildStoreClassifyRequest(message, apiRequest)
            NetConfig.requestInterceptor?.interceptor(apiRequest)

            val okHttpRequest = apiRequest.okHttpRequest
            val okHttpResponse = executeRequest(
                apiRequest,
                buildRequestWithType(ClassifyBean::class.java, okHttpRequest, apiRequest)
            )

            // Failures of the converter other than cancellation and network errors are wrapped
            val bean = try {
                val type = typeOf<ClassifyBean>().javaType
                // The converter read here is the SerializationConverter1 set in
                // buildStoreClassifyRequest, unless the interceptor replaced it. If the result is
                // not a ClassifyBean, the ClassCastException falls into the Throwable branch and
                // is wrapped.
                okHttpResponse.request.converter().onConvert<ClassifyBean>(type, okHttpResponse) as ClassifyBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
            }
            return@async bean
        }
    )
    // await rethrows any exception from the async block, so sendResult is reached only on success.
    val bean = queryRepairs.await()

    sender.sendResult(bean)
}
/**
 * Configures the request's [OkHttpClient.Builder].
 */
private fun configureClient(builder: OkHttpClient.Builder) {
    // Passes the count 3 to addRetryInterceptor on the builder for this request's client.
    addRetryInterceptor(3, builder)
}

/**
 * Configure Net's Request using the incoming [message].
 */
private fun buildStoreClassifyRequest(
    message: QueryStoreClassify, apiRequest: UrlRequest
): Unit = apiRequest.run {
        // The lambda's receiver is the OkHttpClient.Builder, which is handed on to
        // configureClient.
        setClient { configureClient(this) }
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        // Because the method is GET, brandId is sent as a URL query parameter.
        param("brandId", message.brandId)
    }
