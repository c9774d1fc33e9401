/*
 * Sends one page of recommended users as a JSON POST, then passes the parsed FollowUserBean to
 * sendResult. Because sendResult sits after await, it runs only once the response has been
 * converted, and it is skipped if await throws.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.FollowUserBean
import com.example.home_bbs_module.message.GetRecommendUserList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_RECOMMEND_USER
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun DynamicMessenger.getRecommendUserList(scope: CoroutineScope, message: GetRecommendUserList) {
    scope.Post<FollowUserBean>(BBS_GET_RECOMMEND_USER) {
        val map = HashMap<String, Any?>()
        map["pageSize"] = message.pageSize
        map["pageNum"] = message.pageNum
        // shared client setup applied to this request's OkHttp builder
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        // The THINK_BBS converter is what turns the response body into the FollowUserBean that
        // await returns.
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(map)
    }.await().also { sendResult(it) }
}
