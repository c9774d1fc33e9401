/*
 * Fetches the shop state with 30-second call and read timeouts, a retry interceptor and a custom
 * serialization converter. It saves the map's flag entry under shop_state and posts an event to
 * show the shop.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.event.ShowShopEvent
import com.drake.net.interceptor.RetryInterceptor
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.CENTER_SHOP_STATE
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * The request throws if it or its conversion fails, so in that case nothing is saved, posted or
 * logged.
 */
suspend fun CoroutineScope.loadShopState() {
    val map = getShopStateRequest(CENTER_SHOP_STATE){
        setClient {
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(RetryInterceptor(2))
        }
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }
    com.blankj.utilcode.util.SPUtils.getInstance().put("shop_state", map["flag"])
    ShowShopEvent(true).post()
    // Logs the value read back from preferences, not the map entry, so the log shows what was
    // actually stored.
    NetRequestHelper.logWithTag(
        "\u5546\u57ce\u72b6\u6001", com.blankj.utilcode.util.SPUtils.getInstance().getString("shop_state"), "qdd"
    )
}
