/*
 * Answers a QueryUserDetail message by fetching user detail over HTTP and passing the decoded
 * StoreDetailBean to the sender. The work runs in an async block on Dispatchers.IO, is wrapped in
 * Net's NetDeferred, and is awaited before sendResult. Inside the block the request gets its path
 * and GET method, then its group and tag, then the message-specific setup from
 * buildUserDetailRequest, and finally Net's global interceptor, strictly in that order. Execution
 * and conversion follow.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.StoreDetailBean
import com.example.home_bbs_module.message.QueryUserDetail
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_DETAIL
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
 * Handles an incoming [QueryUserDetail] intent and retrieves the user's
 * detail.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.queryUserDetail(
    sender: CommunalMessenger, message: QueryUserDetail
) {
    // The SupervisorJob() in the context replaces the calling scope's Job as parent, so this
    // request is not cancelled along with the caller. Its exceptions surface only at await.
    val queryRepairs = NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {

            val apiRequest = newUrlRequest(this).apply {
                setPath(BBS_QUERY_USER_DETAIL)
                method = Method.GET
            }

            // The tag argument is null, so only context-based grouping applies to this request.
            setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, apiRequest, null)
            // This runs before the interceptor, so the interceptor sees the retry client setup,
            // the converter and the id parameter.
            buildUserDetailRequest(message, apiRequest)
            NetConfig.requestInterceptor?.interceptor(apiRequest)

            val okHttpRequest = apiRequest.okHttpRequest
            val okHttpResponse = executeRequest(
                apiRequest,
                buildRequestWithType(StoreDetailBean::class.java, okHttpRequest, apiRequest)
            )

            // Failures of the converter other than cancellation and network errors are wrapped
            val bean = try {
                val type = typeOf<StoreDetailBean>().javaType
                // Unless the interceptor swapped it, the converter here is the
                // SerializationConverter1 from buildUserDetailRequest. A mismatched result type
                // throws ClassCastException, which the Throwable branch wraps in ConvertException.
                okHttpResponse.request.converter().onConvert<StoreDetailBean>(type, okHttpResponse) as StoreDetailBean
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
    // If the request or conversion failed, await rethrows that exception here and sendResult is
    // skipped.
    val bean = queryRepairs.await()

    sender.sendResult(bean)
}
/**
 * Configures the request's [OkHttpClient.Builder].
 */
private fun configureClient(builder: OkHttpClient.Builder) {
    // Passes the count 3 to addRetryInterceptor for this request's client builder.
    addRetryInterceptor(3, builder)
}

/**
 * Configure Net's Request using the incoming [message].
 */
private fun buildUserDetailRequest(
    message: QueryUserDetail, apiRequest: UrlRequest
): Unit = apiRequest.run {
    // The builder arrives as the lambda receiver and is forwarded to configureClient.
    setClient { configureClient(this) }
    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    // userId is sent as the "id" query parameter of this GET request.
    param("id", message.userId)
}
