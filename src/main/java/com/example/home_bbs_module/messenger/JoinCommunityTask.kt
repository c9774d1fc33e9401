/*
 * Asks the server to join a community by id and reads the "code" field of the JSON reply. Only
 * when it is "0" does it report success three ways: the list position goes to the messenger, a
 * ChangeCommunity event is posted, and an analytics event is logged.
 */
package com.example.home_bbs_module.messenger

import com.example.home_bbs_module.bean.ChangeCommunity
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.message.JoinCommunity
import com.google.gson.Gson
import com.singular.sdk.Singular
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_JOIN_COMMUNITY
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.joinCommunityTask(
    messenger: CommunalMessenger,
    community: JoinCommunity
) {
    val res = joinCommunityGetRequest(BBS_JOIN_COMMUNITY) {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        param("id", community.id)
    }.await()
    // JSONObject throws if the reply is not a JSON object, so a malformed body ends the task
    // before any result is sent.
    val jsonObject = JSONObject(res)
    val code = jsonObject.optString("code")
    // "0" marks a successful join
    if (code == "0") {
        messenger.sendResult(
            JoinData(
                community.position,
            )
        )
        ChangeCommunity(community.id.toString(), true)
            .post()
        val params = mapOf("content_type" to "join")
        Singular.eventJSON("sng_content_community", JSONObject(Gson().toJson(params)))
    }
}
