/*
 * Posts a user search to BBS_GET_USER_LIST as a JSON body built from the GetUser query, and passes
 * the awaited SearchUserBean to messenger.sendResult. The body is a map that is filled here and
 * then serialized by json(map).
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.example.home_bbs_module.bean.SearchUserBean
import com.example.home_bbs_module.message.GetUser
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_USER_LIST
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

suspend fun CoroutineScope.loadUserList(messenger: PublishMessenger, userNameParam: GetUser) {
    messenger.sendResult(
        Post<SearchUserBean>(BBS_GET_USER_LIST) {
            val map = HashMap<String, Any?>()
            setClient { MiscHelpers.addRetryInterceptor(3, this) }
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            // userName is added only when it is neither null nor empty, so a blank search leaves
            // the key out, while pageNum is always put in the map.
            if (userNameParam.userName != null && userNameParam.userName != "") {
                map["userName"] = userNameParam.userName
            }
            map["pageNum"] = userNameParam.pageNum
            json(map)
        }.await()
    )
}
