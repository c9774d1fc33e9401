/*
 * Makes a GET request to THINK_RENAULT_ORDER with fixed app parameters plus the intent's sn, and
 * parses the reply into an FCAURLBean. It then stamps the bean with the intent's type and passes
 * it to the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.FCAURLBean
import com.belrelix.welderen.df51.mine.scene.message.GetRenaultOrderUrl
import com.drake.net.Get
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.THINK_RENAULT_ORDER
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.loadRenaultOrderUrl(
    messenger: MineMessenger,
    intent: GetRenaultOrderUrl
) {
    val url = THINK_RENAULT_ORDER
    // await suspends until the reply is converted; if the request fails it throws out of this
    // function, so sendResult is skipped.
    val urlBean = Get<FCAURLBean>(url) {
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        param("logintype", "androidapp")
        param("lang", LangManager.getLocaleLanguage())
        param("channel_type", "1")
        param("channel", "1")
        param("theme", "welderen")
        param("sn", intent.sn)
        param("app_type", "1")
        // THINK_DEVICE picks this endpoint's converter, while the other two loaders use THINK_BBS.
        converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
    }.await()
    // The bean is changed in place, so the type must be set before sendResult passes this same
    // object on.
    urlBean.type = intent.type
    messenger.sendResult(urlBean)
}
