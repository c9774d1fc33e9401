/*
 * Runs a paged user search and picks the endpoint from message.type: 0 searches users, and any
 * other value fetches community user details. Both paths send pageSize, pageNum and userName, add
 * id only in the non-zero case, and pass the converted FollowUserBean to sendResult after await
 * returns.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.FollowUserBean
import com.example.home_bbs_module.message.GetSearchUserList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_COMMUNITY_USERS_DETAIL
import com.evtavo.baisc.http.url.BBS_GET_SEARCH_USER
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun DynamicMessenger.getSearUserList(scope: CoroutineScope, message: GetSearchUserList) {
    // Only exactly 0 selects the search endpoint, so type 1 or -1 both go to
    // BBS_GET_COMMUNITY_USERS_DETAIL.
    val uri: String = if (message.type == 0) {
        BBS_GET_SEARCH_USER
    } else BBS_GET_COMMUNITY_USERS_DETAIL
    scope.Post<FollowUserBean>(uri) {
        val map = HashMap<String, Any?>()
        map["pageSize"] = message.pageSize
        map["pageNum"] = message.pageNum
        map["userName"] = message.userName
        // community user details are looked up by id
        if (message.type != 0) {
            map["id"] = message.id
        }
        // shared client setup applied to this request's OkHttp builder
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(map)
    }.await().also { sendResult(it) }
}
