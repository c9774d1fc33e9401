/*
 * Posts a JSON body asking for one page of a community's members and sends the decoded
 * CommunityPersionnelBean to the messenger once the request completes.
 */
package com.example.home_bbs_module.messenger

import android.text.TextUtils
import com.drake.net.Post
import com.example.home_bbs_module.bean.CommunityPersionnelBean
import com.example.home_bbs_module.message.GetCommunityUsersDetail
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_COMMUNITY_USERS_DETAIL
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.getCommunityUsersDetailTask(
    messenger: CommunalMessenger,
    intent: GetCommunityUsersDetail,
) {
    messenger.sendResult(Post<CommunityPersionnelBean>(BBS_GET_COMMUNITY_USERS_DETAIL) {
        // The body is built up in this map and only serialized by json at the end, so every field
        // must be put before that call.
        val map = HashMap<String, Any?>()
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        map["id"] = intent.id
        map["pageSize"] = intent.pageSize
        map["pageNum"] = intent.pageNum
        // Optional filters are only sent when set
        if (!TextUtils.isEmpty(intent.userName)) {
            map["userName"] = intent.userName
        }
        // State 0 leaves the key out; for example, state 2 adds "state": 2 to the body.
        if (0 != intent.state) {
            map["state"] = intent.state
        }
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        json(map)
    }.await())
}
