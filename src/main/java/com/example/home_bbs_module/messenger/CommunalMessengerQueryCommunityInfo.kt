/*
 * Queries community details and passes the decoded CommunalDetailBean to the messenger.
 * queryCommunityInfo runs postQueryCommunityInfo on the IO dispatcher and awaits it. The request
 * gets its path and POST method, is filled in by buildCommunityInfoRequest and passes through the
 * global interceptor. It is then executed, and its body is decoded by the converter set on the
 * request.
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
import com.example.home_bbs_module.bean.CommunalDetailBean
import com.example.home_bbs_module.message.QueryCommunitInfo
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_COMMUNITY_INFO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 查询社区详情, 把返回的 [CommunalDetailBean] 交给 [messenger] 的 sendResult
 */
suspend fun CoroutineScope.queryCommunityInfo(messenger: CommunalMessenger, intent: QueryCommunitInfo) {
    // Unlike operationUser, the result here is the decoded bean itself. The fresh SupervisorJob
    // detaches the request from this scope's Job.
    val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postQueryCommunityInfo(BBS_QUERY_COMMUNITY_INFO, null) { buildCommunityInfoRequest(intent) }
    }).await()
    messenger.sendResult(result)
}

/**
 * 协程请求POST请求(带Body体) [path] [block] [tag]
 */
@OptIn(ExperimentalStdlibApi::class)
private suspend fun CoroutineScope.postQueryCommunityInfo(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): CommunalDetailBean {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    block?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)
    // The same CommunalDetailBean type is given to the prepared call here and to onConvert below.
    val call = NetRequestHelper.prepareTypedRequest(CommunalDetailBean::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, call)
    try {
        val type = typeOf<CommunalDetailBean>().javaType
        return response.request.converter().onConvert<CommunalDetailBean>(type, response)
            ?: throw NullPointerException("null cannot be cast to non-null type com.example.home_bbs_module.bean.CommunalDetailBean")
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

private fun BodyRequest.buildCommunityInfoRequest(intent: QueryCommunitInfo) {
    val squareMap = HashMap<String, Any?>()
    this.applyClientConfig()
    // The body has the single key ids, whose value is whatever intent.ids holds, serialized as it
    // is.
    squareMap["ids"] = intent.ids
    this.json(squareMap)
    // It is set here so that response.request.converter() in postQueryCommunityInfo decodes with
    // this converter.
    this.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
}

private fun BodyRequest.applyClientConfig() {
    setClient { MiscHelpers.addRetryInterceptor(3, this) }
}
