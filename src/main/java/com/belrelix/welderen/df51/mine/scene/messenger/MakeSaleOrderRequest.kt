/*
 * Posts a sale order built from the DriverMakeSaleOrder fields, the default device serial and
 * fixed product, client and app values, parses the reply into a DriverBuyBean and passes it to the
 * messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.DriverMakeSaleOrder
import com.drake.net.Post
import com.google.gson.Gson
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.http.url.DRIVER_MAKE_ORDER
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.makeSaleOrder(
    messenger: AutoDiagnoseDataMessenger, detailSale: DriverMakeSaleOrder
) {
    val jsonStr = Post<String>(DRIVER_MAKE_ORDER) {
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        // The serial is read once while the request is built.
        val sn = CarIconUtils.getInstance().getDefaultSn()
        param("vin", detailSale.vin)
        param("device_sn", sn)
        param("car_brand", detailSale.carBand)
        param("car_model", detailSale.model)
        param("days", detailSale.days)
        param("car_year", detailSale.year)
        param("product_name", "1")
        param("client_from", "1")
        param("app_name", "EvtaVo_Pro")
    }.await()

    // Result sent when the response body is empty
    var bean = DriverBuyBean()
    // "-100" appears only when the body is empty, because a parsed body replaces this bean.
    bean.message = "-100"
    if(!TextUtils.isEmpty(jsonStr)) {
        bean = Gson().fromJson(jsonStr, DriverBuyBean::class.java)
    }
    // This is set after the branch, so both the parsed and the fallback bean carry type 2, and any
    // type in the JSON is overwritten.
    bean.type = 2
    messenger.sendResult(bean)
}
