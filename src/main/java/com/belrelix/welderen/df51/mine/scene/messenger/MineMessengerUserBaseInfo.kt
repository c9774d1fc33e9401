/*
 * Posts a JSON body to the user-base-info endpoint and passes the parsed UserBaseInfoBean to the
 * messenger. configureBodyRequest sets the retrying client and builds the body from info.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.belrelix.welderen.df51.mine.bean.UserBaseInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetUserBaseInfo
import com.evtavo.baisc.http.url.GET_USER_BASE_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

suspend fun CoroutineScope.loadUserBaseInfo(messenger: MineMessenger, info: GetUserBaseInfo) {
    val bean = Post<UserBaseInfoBean>(GET_USER_BASE_INFO) {
        configureBodyRequest(info, this)
    }.await()
    // Skipped if await throws, so the messenger only receives successful results.
    messenger.sendResult(bean)
}

private fun configureHttpClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

private fun configureBodyRequest(info: GetUserBaseInfo, request: BodyRequest) {
    request.setClient { configureHttpClient(this) }
    // Only info.type is sent, as the single "type" key of the JSON object.
    request.json(hashMapOf("type" to info.type))
}
