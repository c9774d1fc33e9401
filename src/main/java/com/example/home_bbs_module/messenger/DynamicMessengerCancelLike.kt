/*
 * Cancels a like on either a comment or a feed post with a GET request, waits for the reply to be
 * converted to nBean, then reports a CancelLikeStateBean. The isComments flag selects the endpoint
 * and the query parameter. It also decides whether the extra feed-only steps run after the
 * request: an immediate statistics upload and a posted CancelLikeNotifyStateBean. The request runs
 * in an async block on the IO dispatcher with a fresh SupervisorJob as its parent. Failures reach
 * the caller through await and skip every step after it.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.CancelLikeNotifyStateBean
import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.nBean
import com.example.home_bbs_module.message.CancelLike
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CANCEL_COMMENT_LIKE
import com.evtavo.baisc.http.url.BBS_CANCEL_LIKE
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.MiscHelpers

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun DynamicMessenger.cancelLike(
    lifecycleScope: CoroutineScope, cancelLike: CancelLike
) {

    // The endpoint and the parameter added in block below must agree. For example, isComments true
    // with id 42 sends "id=42" to BBS_CANCEL_COMMENT_LIKE.
    val url = if (cancelLike.isComments) {
        BBS_CANCEL_COMMENT_LIKE
    } else {
        BBS_CANCEL_LIKE
    }
    // The parameter is added as a query string because this is a UrlRequest sent with GET, not a
    // JSON body.
    val block: UrlRequest.() -> Unit = {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        if (cancelLike.isComments) {
            param("id", cancelLike.id.toString())
        } else {
            param("newsFeedId", cancelLike.newsFeedId.toString())
        }
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }
    // GET on the IO dispatcher, body converted to nBean
    val deferred = NetDeferred(lifecycleScope.async(Dispatchers.IO + SupervisorJob()) {
        val request = MiscHelpers.newUrlRequest(this)
        request.setPath(url)
        request.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, null)
        request.block()
        NetConfig.requestInterceptor?.interceptor(request)
        val response = MiscHelpers.executeRequest(
            request,
            MiscHelpers.buildRequestWithType(nBean::class.java, request.okHttpRequest, request)
        )
        // Only errors that are neither cancellation nor NetException are wrapped in
        // ConvertException with the response attached.
        try {
            response.request.converter().onConvert<nBean>(typeOf<nBean>().javaType, response) as nBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
    deferred.await()
    // Comment likes skip both the statistics upload and the notification, so only feed-post
    // cancellations are counted and broadcast.
    if (!cancelLike.isComments) {
        // The base parameters are fetched fresh here, then extended with the feed id under
        // "dynamics_like_cancel" before the upload.
        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        dataJsonBaseParams["dynamics_like_cancel"] = cancelLike.newsFeedId.toString()
        StatisticsUtils.getInstance()
            .clickAndUploadNow("dynamic_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        // Posted only after await has returned, so a failed request never triggers the
        // notification.
        CancelLikeNotifyStateBean(cancelLike.newsFeedId).post()
    }
    // The result carries both id and isComments, so receivers can tell comment results from feed
    // results.
    sendResult(CancelLikeStateBean(true, cancelLike.id, cancelLike.isComments))
}
