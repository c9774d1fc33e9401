/*
 * Sends a join-community request for the message's id. When the server's code is "0", it records a
 * join analytics event, posts a ChangeCommunity event marked true and returns the message to the
 * messenger; any other code yields neither a result nor an error.
 */
package com.belrelix.welderen.df51.mine.scene.message

import com.belrelix.welderen.df51.mine.scene.message.JoinCommunity
import com.drake.net.internal.NetDeferred
import com.example.home_bbs_module.bean.ChangeCommunity
import com.google.gson.Gson
import com.singular.sdk.Singular
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_JOIN_COMMUNITY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * 加入社区
 */
suspend fun CoroutineScope.joinCommunity(
    messageJoinCommunity: JoinCommunity, messenger: MineMessenger
) {
    // Passing a new SupervisorJob makes it the parent of this async job in place of the receiver
    // scope's job, so cancelling the receiver scope does not cancel the request; failures surface
    // at await below.
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        get<String>(BBS_JOIN_COMMUNITY) {
            setClient { addRetryInterceptor(3, this) }
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            param("id", messageJoinCommunity.id)
        }
    }
    val jsonString = NetDeferred(deferred).await()
    val json = JSONObject(jsonString)
    // optString returns an empty string when code is missing, so a missing code is handled like
    // any non-zero code.
    if (json.optString("code") == "0") {
        //统计社区加入事件
        Singular.eventJSON(
            "sng_content_community",
            JSONObject(
                Gson().toJson(
                    mapOf(
                        "content_type" to "join"
                    )
                )
            )
        )
        ChangeCommunity(messageJoinCommunity.id.toString(),true).post()
        messenger.sendResult(messageJoinCommunity)
    }

}
