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

/**
 * Fetches one page of the community news feed and passes the parsed DynamicListBean to the
 * requestor.
 */
internal class QueryCommunityNewsFeedPageCoroutine(
    private val requestor: CommunalMessenger,
    private val msg: QueryCommunityNewsFeedPage
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val task = scope.Post<DynamicListBean>(BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE) {
            fillNewsFeedPageRequest(msg, this)
        }
        // If the request fails, await throws, so sendResult never runs.
        val result = task.await()
        requestor.sendResult(result)
    }

    private fun OkHttpClient.Builder.configureClient() {
        MiscHelpers.addRetryInterceptor(3, this)
    }

    private fun fillNewsFeedPageRequest(p: QueryCommunityNewsFeedPage, r: BodyRequest) {
        val m = HashMap<String, Any?>()
        r.setClient { configureClient() }
        // All four fields are always sent, even when a value is null.
        m["id"] = p.id
        m["type"] = p.type
        m["pageNum"] = p.pageNum
        m["pageSize"] = p.pageSize
        r.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        r.json(m)
    }
}
