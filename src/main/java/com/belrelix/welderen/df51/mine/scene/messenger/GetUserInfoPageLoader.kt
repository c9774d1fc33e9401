/*
 * Posts a JSON body with the page number, page size and user id from a GetUserInfoPage to the
 * user-search endpoint, using a client with MiscHelpers' retry interceptor (count 3) and the
 * THINK_BBS converter, then passes the String response to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.GetUserInfoPage
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_SEARCH_USER
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.loadUserInfoPage(messenger: MineMessenger, intent: GetUserInfoPage) {
    // If await throws, sendResult is skipped and nothing reaches the messenger.
    messenger.sendResult(
        Post<String>(
            BBS_GET_SEARCH_USER,
            null
        ) {
            buildUserInfoRequest(intent, this)
        }.await()
    )
}

private fun buildUserInfoRequest(page: GetUserInfoPage, request: BodyRequest) {
    // The interceptor is added through setClient's builder block, so it shapes this request's
    // client.
    request.setClient { configureClient(this) }

    val map: HashMap<String, Any> = HashMap()
    map["pageNum"] = page.pageNum
    map["pageSize"] = page.pageSize
    map["userId"] = page.userId

    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    request.json(map)
}

private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}
