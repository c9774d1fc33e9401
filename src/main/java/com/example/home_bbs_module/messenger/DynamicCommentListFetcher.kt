/*
 * Fetches a page of comments for a dynamic with a JSON POST and passes the decoded
 * DynamicDetailCommentBean to the messenger. fetchDynamicCommentList starts postDynamicCommentList
 * on the IO dispatcher and suspends until it finishes. postDynamicCommentList creates the request
 * and runs buildCommentRequest as its configuration block. It then executes the request and
 * converts the response. buildCommentRequest puts the four paging fields into the body and sets
 * the client and converter.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.message.GetDynamicCommentList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_COMMENT_LIST
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Response
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

public suspend fun fetchDynamicCommentList(
    scope: CoroutineScope,
    messenger: DynamicMessenger,
    getDynamicCommentList: GetDynamicCommentList
) {
    val url: String = BBS_GET_DYNAMIC_COMMENT_LIST

    // The added SupervisorJob becomes the parent of this async instead of the scope's job, so a
    // failed request does not cancel the scope; its exception is rethrown by await below.
    val deferred: NetDeferred<DynamicDetailCommentBean> = NetDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) {
            postDynamicCommentList(url, null) { buildCommentRequest(getDynamicCommentList, this) }
        }
    )

    // The messenger is called only after a successful conversion; any request or conversion
    // exception leaves this function first.
    deferred.await().let { data ->
        messenger.sendResult(data)
    }
}

/**
 * Builds and executes the POST request, then converts the response body.
 */
@OptIn(ExperimentalStdlibApi::class)
private fun CoroutineScope.postDynamicCommentList(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): DynamicDetailCommentBean {
    val request: BodyRequest = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // The block runs before the global request interceptor, so the interceptor sees the body and
    // converter the caller set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)

    val response: Response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(
            DynamicDetailCommentBean::class.java,
            request.okHttpRequest,
            request
        )
    )
    // A null result from the converter fails the cast and lands in the Throwable branch as a
    // ConvertException. Cancellation and NetException are rethrown unchanged.
    try {
        return response.request.converter()
            .onConvert<DynamicDetailCommentBean>(typeOf<DynamicDetailCommentBean>().javaType, response) as DynamicDetailCommentBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

private fun buildCommentRequest(initialConfig: GetDynamicCommentList, builder: BodyRequest): Unit {
    // Values go in as given, so a null field in GetDynamicCommentList becomes a null entry in the
    // JSON body.
    val requestMap: MutableMap<String, Any?> = HashMap()

    requestMap.put(
        key="id",
        value=initialConfig.id
    )
    requestMap.put(
        key="type",
        value=initialConfig.type
    )
    requestMap.put(
        key="pageSize",
        value=initialConfig.pageSize
    )
    requestMap.put(
        key="pageNum",
        value=initialConfig.pageNum
    )

    builder.setClient { MiscHelpers.addRetryInterceptor(3, this) }

    val converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    builder.setConverter(converter)

    builder.json(requestMap)
}
