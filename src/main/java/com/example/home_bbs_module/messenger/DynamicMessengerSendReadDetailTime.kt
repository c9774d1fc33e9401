/*
 * Reports a detail view for a feed by sending a GET to BBS_SHARE_QUANTITY_STATISTICS, waiting for
 * it, and then discarding the response string. sendReadDetailTime passes initRequest to
 * getStringRequest as its block, so the client, converter and newId parameter are all set before
 * the request runs.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.message.DynamicDetailStatistics
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SHARE_QUANTITY_STATISTICS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers.addRetryInterceptor

/**
 * 发送详情查看量通知
 */
internal suspend fun CoroutineScope.sendReadDetailTime(statistics: DynamicDetailStatistics) {
    // 在 IO 线程执行 GET 请求并等待结果
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        // The SupervisorJob becomes the parent of this async, so a failed request does not cancel
        // the calling scope, but await still rethrows the failure.
        getStringRequest(BBS_SHARE_QUANTITY_STATISTICS, null) { request -> initRequest(statistics, request) }
    }).await()
}

// 配置当前请求的 OkHttpClient
private fun configureClient(builder: OkHttpClient.Builder) {
    addRetryInterceptor(3, builder)
}

// 初始化请求参数
private fun initRequest(statistics: DynamicDetailStatistics, request: UrlRequest) {
    request.setClient { configureClient(this) }
    request.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    request.param("newId",statistics.newsFeedId)
}
