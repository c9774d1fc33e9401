/*
 * Posts a JSON paging body to VEHICLE_BRAND through a client with a retry interceptor, waits for
 * the raw string reply, then passes it to updateBrandList on the IO dispatcher.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.withIO
import com.evtavo.baisc.http.url.VEHICLE_BRAND
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 取得車輛品牌列表，並在 IO 執行緒中交給 CarInfoMessenger 處理
 */
suspend fun CarInfoMessenger.loadBrandList(scope: CoroutineScope) {
    var rawResp = scope.Post<String>(VEHICLE_BRAND) {
        configureRequest(this)
    }.await()
    // updateBrandList runs only after await has returned the full response.
    withIO {
        updateBrandList(rawResp)
    }
}

private fun configureClient(
    httpClientFactory: OkHttpClient.Builder
) {
    // Passes a count of 3 to MiscHelpers.addRetryInterceptor.
    MiscHelpers.addRetryInterceptor(
        3,
        httpClientFactory
    )
}

private fun configureRequest(request: BodyRequest) {
    val params = HashMap<String, Any?>()
    request.setClient { configureClient(this) }
    // Page 0 with size 1000 asks for up to 1000 brands in one reply.
    params["pageNum"] = 0
    params["pageSize"] = 1000
    request.json(params)
}
