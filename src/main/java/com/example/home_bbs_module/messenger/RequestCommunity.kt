/*
 * Sends a GetCommunity message's keyword and paging values as JSON to the followed-community
 * endpoint, decodes the reply into a SelectCommunityBean through the THINK_BBS converter, and
 * passes it to the PublishMessenger.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.message.GetCommunity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_FOLLOW_COMMUNITY
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

///========================================
/// 获取圈子列表
///========================================
internal suspend fun CoroutineScope.requestCommunity(pub: PublishMessenger, com: GetCommunity) {
    val deferred = Post<SelectCommunityBean>(BBS_GET_FOLLOW_COMMUNITY) {
        json(hashMapOf<String, Any?>(
            "name" to com.keyword,
            "pageNum" to com.pageNum,
            "pageSize" to com.pageSize,
        ))

        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        this.setClient{
            // The client builder is handed to MiscHelpers.addRetryInterceptor along with a count
            // of 3.
            MiscHelpers.addRetryInterceptor(3, this)
        }
    }
    // Suspends until the reply is decoded; a failure is thrown here, so sendResult is skipped.
    val result = deferred.await()
    pub.sendResult(result)
}
