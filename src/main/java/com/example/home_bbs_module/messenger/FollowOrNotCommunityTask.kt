/*
 * Posts the intent's news feed, community and user ids as a JSON body. It parses the reply as
 * DynamicListBean but discards it, so callers learn only whether the call finished or threw.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.Post
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.message.AddFollowOrNotCommunity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_JOIN_COMMUNITY_FOR_OTHER
import kotlinx.coroutines.CoroutineScope

internal suspend fun followOrNotCommunityTask(
    scope: CoroutineScope,
    intent: AddFollowOrNotCommunity,
) {
    // The awaited result is not kept. Awaiting still makes the function suspend until the request
    // completes and rethrows any failure.
    scope.Post<DynamicListBean>(
        BBS_JOIN_COMMUNITY_FOR_OTHER,
        null,
    ) {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        // The map is typed Any? so null ids from the intent are put in unchanged rather than
        // rejected.
        val parameters = hashMapOf<String, Any?>().apply {
            put("newsFeedId", intent.newsFeedId)
            put("communityId", intent.communityId)
            put("userId", intent.userId)
        }
        // The converter only affects how the reply is parsed. It does not change how the request
        // body is encoded.
        setConverter(
            SerializationConverter1(
                ConverterEnum.THINK_BBS,
            )
        )
        // Serializes the three-entry map as the JSON request body.
        json(parameters)
    }.await()
}
