package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.bean.MineUserMedalBean
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_USER_MEDAL_LIST
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * If await throws, isMySelf and sendResult are both skipped.
 */
internal suspend fun CoroutineScope.loadUserMedalList(messenger: MineMessenger, intent: GetUserMedalList) {
    val obtain: MineUserMedalBean = Get<MineUserMedalBean>(
        BBS_GET_USER_MEDAL_LIST,
        null
    ) {
        buildMedalRequest(intent, this)
    }.await()
    // An empty id means the list belongs to the current user
    obtain.isMySelf = TextUtils.isEmpty(intent.id)
    messenger.sendResult(obtain)
}

private fun buildMedalRequest(list: GetUserMedalList, request: UrlRequest) {
    request.setClient { configureClient(this) }

    // A null or empty id leaves out the userId parameter, so the request names no user;
    // isMySelf = true above relies on the same check.
    if (!TextUtils.isEmpty(list.id)) {
        request.param("userId", list.id)
    }

    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}

/**
 * Same retry count as the user info request.
 */
private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}
