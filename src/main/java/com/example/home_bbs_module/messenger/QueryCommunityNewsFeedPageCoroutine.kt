/*
 * Sends a JSON POST for one page of a community's news feed and forwards the decoded
 * DynamicListBean to the requesting messenger. invoke passes fillNewsFeedPageRequest to Post as
 * the setup block, which sets the client, converter and body before the request is awaited.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.message.QueryCommunityNewsFeedPage
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class QueryCommunityNewsFeedPageCoroutine(
    private val requestor: CommunalMessenger,
    private val msg: QueryCommunityNewsFeedPage
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val task = scope.Post<DynamicListBean>(BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE) {
            fillNewsFeedPageRequest(msg, this)
        }
        val result = task.await()
        requestor.sendResult(result)
    }

    private fun OkHttpClient.Builder.configureClient() {
        MiscHelpers.addRetryInterceptor(3, this)
    }

    private fun fillNewsFeedPageRequest(query: QueryCommunityNewsFeedPage, request: BodyRequest) {
        val params = HashMap<String, Any?>()
        // Each request builds its client through configureClient, which passes 3 and the builder
        // to MiscHelpers.addRetryInterceptor.
        request.setClient { configureClient() }
        // All four message fields are copied under keys of the same names, and the map accepts
        // null values.
        params["id"] = query.id
        params["type"] = query.type
        params["pageNum"] = query.pageNum
        params["pageSize"] = query.pageSize
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(params)
    }
}
