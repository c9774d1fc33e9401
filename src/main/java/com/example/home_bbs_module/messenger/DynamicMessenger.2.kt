/*
 * Sends two forum feed actions as GET requests through the Net library, each suspending on await
 * until the response arrives. Private helpers fill in each request, setting the THINK_BBS
 * converter and its query parameters. Only the top-up path then passes a new TopUpDynamicBean to
 * sendResult.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.bean.TopUpDynamicBean
import com.example.home_bbs_module.message.SignNewsFeed
import com.example.home_bbs_module.message.TopUpDynamic
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_NEWS_FEED_SIGN
import com.evtavo.baisc.http.url.BBS_TOP_UP_DYNAMIC
import kotlinx.coroutines.CoroutineScope
import unnamed.configureClient

/**
 * 动态消息处理类
 */
class DynamicMessenger : BaseMessenger() {

    /**
     * 动态签到
     */
    suspend fun CoroutineScope.signNewsFeed(signNewsFeed: SignNewsFeed) {
        // The String body returned by await is discarded, so a completed sign request reports
        // nothing to callers.
        Get<String>(BBS_NEWS_FEED_SIGN) { signFeedRequest(signNewsFeed, this) }
            .await()
    }

    /**
     * 动态置顶
     */
    suspend fun CoroutineScope.topUpDynamic(intent: TopUpDynamic) {
        Get<String>(BBS_TOP_UP_DYNAMIC) { topUpRequest(intent, this) }
            .await()

        // This runs only after await returns normally, so an exception from the request skips
        // sendResult.
        sendResult(TopUpDynamicBean())
    }

    /**
     * 动态签到请求参数设置
     */
    private fun signFeedRequest(newsFeed: SignNewsFeed, urlRequest: UrlRequest) {
        // Only the sign request customizes the HTTP client; the top-up request keeps the default.
        urlRequest.setClient { configureClient(3, this) }
        urlRequest.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        urlRequest.param("id", newsFeed.id)
    }

    /**
     * 动态置顶请求参数设置
     */
    private fun topUpRequest(topUpDynamic: TopUpDynamic, urlRequest: UrlRequest) {
        urlRequest.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        // The with block reads communityId, newId and type from topUpDynamic and sends each as a
        // same-named query parameter.
        with(topUpDynamic) {
            urlRequest.param("communityId", communityId)
            urlRequest.param("newId", newId)
            urlRequest.param("type", type)
        }
    }
}
