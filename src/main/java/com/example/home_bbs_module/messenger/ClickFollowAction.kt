/*
 * Posts a follow request for the followee in a ClickFollow message, then reports success through
 * DynamicMessenger. The request body is built as a configuration lambda, and the call runs on the
 * IO dispatcher and is awaited before the result is sent.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.FollowState
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CLICK_FOLLOW
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers

/**
 * 点击关注的动作:
 * 
 * - 调用关注接口并转换结果
 * - 通过 [DynamicMessenger] 发送结果
 * 
 * @param messenger 发送结果的消息处理器
 * @param clickFollow 关注消息
 */
internal class ClickFollowAction(
    private val messenger: DynamicMessenger,
    private val clickFollow: ClickFollow
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val path = BBS_CLICK_FOLLOW
        val block = followBodyRequestBuilder(clickFollow)
        // Because a SupervisorJob is in the context, the async gets a new parent job, so its
        // failure does not cancel coroutineScope; the error still reaches this method through
        // await.
        NetDeferred(coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            postClickFollow(path, null, block)
        }).await()

        // This line is reached only when the awaited call did not throw. The awaited value is not
        // used, and the state sent is always FollowState(true, true).
        messenger.sendResult(FollowState(true, true))
    }

    private fun followBodyRequestBuilder(clickFollow: ClickFollow): (BodyRequest) -> Unit = { request ->
        val map = HashMap<String, Any?>()
        request.setClient { MiscHelpers.addRetryInterceptor(3, this) }
        map["followeeId"] = clickFollow.followeeId
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(map)
    }
}
