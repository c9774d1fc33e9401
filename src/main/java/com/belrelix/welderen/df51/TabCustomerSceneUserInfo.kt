package com.belrelix.welderen.df51

import unnamed.MiscHelpers

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.baisc.entity.UserInfoBeanNew
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.THINK_GET_USER_INFO
import com.evtavo.thinkim.bean.IMUserEvent
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

internal suspend fun CoroutineScope.loadUserInfo(imUser: IMUserEvent) {
    val userInfoBeanNew = Get<UserInfoBeanNew>(THINK_GET_USER_INFO) { configureUserInfoRequest(imUser, this) }.await()
    userInfoBeanNew.let { item->
        ThinkUserManager.setUser("${item.id}",item.name?:"",item.avatar)
    }
    LiveEventBus.get("message_received", String::class.java).post("")

}

private fun configureUserInfoRequest(iMUserEvent: IMUserEvent,urlRequest: UrlRequest): Unit {
    urlRequest.setClient(::configureHttpClient)
    urlRequest.param("user_id", iMUserEvent.toId)
    urlRequest.setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
}

private fun configureHttpClient(builder: OkHttpClient.Builder): Unit {
    MiscHelpers.addRetryInterceptor(2, builder)
}
