/*
 * Fetches tag data with a GET keyed by the message id, parses the returned text into a
 * CategorizedTagsBean itself, and forwards the result to the messenger only when its code is "0".
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.bean.CategorizedTagsBean
import com.example.home_bbs_module.message.QueryHashtags
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_HASHTAG_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class QueryHashtagsCoroutine(
    private val requestor: CommunalMessenger,
    private val msg: QueryHashtags
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The body is requested as a String, so the mapping to CategorizedTagsBean is done by
        // NetRequestHelper.fromJson below rather than by a typed result.
        val task = scope.Get<String>(BBS_QUERY_HASHTAG_INFO) { fillHashtagsRequest(msg, this) }
        val result = task.await()
        val x = result
        val res = NetRequestHelper.fromJson(x, CategorizedTagsBean::class.java) as CategorizedTagsBean
        // Only a successful response code is forwarded
        if (res.code == "0") {
            requestor.sendResult(res)
        }
    }

    private fun OkHttpClient.Builder.configureClient() {
        MiscHelpers.addRetryInterceptor(3, this)
    }

    private fun fillHashtagsRequest(query: QueryHashtags, request: UrlRequest) {
        request.setClient { configureClient() }
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        // The id is the only parameter sent with this GET.
        request.param("id", query.id)
    }
}
