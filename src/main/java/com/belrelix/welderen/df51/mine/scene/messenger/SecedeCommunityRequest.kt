/*
 * Sends a GET carrying the community id to the secede endpoint, and on success posts a
 * ChangeCommunity and reports the SecedeCommunity back through the messenger. The request runs on
 * the IO dispatcher while the caller suspends until it finishes.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.SecedeCommunity
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.bean.ChangeCommunity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SECEDE_COMMUNITY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.secedeCommunityRequest(
    retCommunity: SecedeCommunity,
    mineMessenger: MineMessenger
) {
    // The SupervisorJob replaces the scope's job as parent, so a failure here does not cancel the
    // caller's scope; await rethrows it instead.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        getStringRequest(BBS_SECEDE_COMMUNITY, null) { request ->
            configureSecedeRequest(retCommunity, request)
        }
    }).await().let {
        // optString turns a numeric code into text, so {"code":0} also matches "0"; a body that is
        // not JSON throws from the constructor.
        val result = JSONObject(it).optString("code")
        // "0" means the server accepted leaving the community
        if (result == "0") {
            ChangeCommunity(retCommunity.id.toString(), false).post()
            mineMessenger.sendResult(retCommunity)
        }
    }
}

internal fun configureSecedeRequest(secedeCommunity: SecedeCommunity, request: UrlRequest) {
    request.setClient(::configureSecedeClient)
    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    request.param("id", secedeCommunity.id)
}

internal fun configureSecedeClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}
