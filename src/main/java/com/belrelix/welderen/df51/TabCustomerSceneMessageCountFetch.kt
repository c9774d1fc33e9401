package com.belrelix.welderen.df51

import unnamed.MiscHelpers

import com.belrelix.welderen.hilt.TabCustomerScene
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.withMain
import com.evtavo.baisc.entity.MessageCountBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_MESSAGE_COUNT
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

internal suspend fun CoroutineScope.fetchMessageCount(scene: TabCustomerScene) {
    val messageCount = Get<MessageCountBean>(BBS_GET_MESSAGE_COUNT, block = ::configureMessageCountRequest).await()
    withMain { scene.updateMessageCount(messageCount) }
}

private fun configureMessageCountRequest(urlRequest: UrlRequest): Unit {
    urlRequest.setClient(::configureHttpClient)
    urlRequest.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}

private fun configureHttpClient(builder: OkHttpClient.Builder): Unit {
    MiscHelpers.addRetryInterceptor(2, builder)
}
