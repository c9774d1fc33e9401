/*
 * Updates a feed's state with a GET to BBS_UPDATE_NEWS_FEEDS and then posts the SetDynamicStates.
 * Inside getStringRequest's block, initRequest sets the client, the converter, and the id and type
 * parameters.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.message.SetDynamicStates
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_UPDATE_NEWS_FEEDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers.addRetryInterceptor

/**
 * 更新动态状态, 请求完成后发送通知
 */
internal suspend fun CoroutineScope.setDynamicStates(states: SetDynamicStates) {
    // The separate SupervisorJob parent means a failed request fails only this await, not the
    // calling scope.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        getStringRequest(BBS_UPDATE_NEWS_FEEDS, null) { request -> initRequest(states, request) }
    }).await()
    // This line runs only after the request succeeds; if await rethrows a failure, post is
    // skipped.
    states.post()
}

// 配置当前请求的 OkHttpClient
private fun configureClient(builder: OkHttpClient.Builder) {
    addRetryInterceptor(3, builder)
}

// 初始化请求参数
private fun initRequest(states: SetDynamicStates, request: UrlRequest) {
    request.setClient { configureClient(this) }
    request.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    request.param("id",states.id)
    request.param("type",states.type)
}
