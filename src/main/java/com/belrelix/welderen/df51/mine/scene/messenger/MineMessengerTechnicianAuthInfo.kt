/*
 * Loads technician authentication info with a GET and hands the parsed bean to the messenger.
 * configureRequest runs inside the Get block, before await, and sets a client built by
 * configureHttpClient and a THINK_BBS serialization converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.belrelix.welderen.df51.mine.bean.TechnicianAuthenticationBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_TECHNICIAN_AUTH_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

suspend fun CoroutineScope.loadTechnicianAuthInfo(messenger: MineMessenger) {
    val bean = Get<TechnicianAuthenticationBean>(BBS_GET_TECHNICIAN_AUTH_INFO) {
        configureRequest(this)
    }.await()
    // Reached only when await succeeds, so a failed request never calls sendResult.
    messenger.sendResult(bean)
}

private fun configureHttpClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

private fun configureRequest(request: UrlRequest) {
    // The client builder goes through configureHttpClient, which adds the retry interceptor.
    request.setClient { configureHttpClient(this) }
    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}
