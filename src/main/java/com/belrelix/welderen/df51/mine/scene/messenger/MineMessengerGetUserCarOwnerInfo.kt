package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.AuthenticationBean
import com.drake.net.Get
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_USER_CAR_OWNER_INFO
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 * Loads the car owner info of the current user and passes it to [MineMessenger.sendResult].
 */
internal fun MineMessenger.getUserCarOwnerInfoBlock(): suspend CoroutineScope.() -> Unit = {
    val bean = Get<AuthenticationBean>(BBS_GET_USER_CAR_OWNER_INFO) {
        // The client builder for this request goes to MiscHelpers.addRetryInterceptor, with the same
        // first argument the other messenger requests use.
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        // If the request or the THINK_BBS conversion fails, await() throws, so sendResult is never
        // reached.
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    }.await()
    sendResult(bean)
}
