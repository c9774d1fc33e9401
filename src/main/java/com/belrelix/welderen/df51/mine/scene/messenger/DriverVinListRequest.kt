/*
 * Fetches the VIN list for the default device serial through a GET whose client gets
 * MiscHelpers.addRetryInterceptor(3, ...), turns the body into a DriverVinInfoBean and hands it to
 * the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.GetDriverVinList
import com.drake.net.Get
import com.google.gson.Gson
import com.evtavo.baisc.entity.DriverVinInfoBean
import com.evtavo.baisc.http.url.DRIVER_VIN_LIST
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.getDriverVinList(
    message: GetDriverVinList,
    messenger: AutoDiagnoseDataMessenger
) {
    val netString = Get<String>(DRIVER_VIN_LIST) {
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        param("device_sn", CarIconUtils.getInstance().getDefaultSn())
    }.await()

    // Result sent when the response body is empty
    var data = DriverVinInfoBean()
    // free_num 10 marks only the empty-body fallback, since a parsed body replaces the whole bean.
    data.free_num = 10

    if(!TextUtils.isEmpty(netString)) {
        data = Gson().fromJson(netString, DriverVinInfoBean::class.java)
        // Days come from the request message only when parsing succeeds, so the fallback bean
        // keeps its default days.
        data.days = message.days
    }
    messenger.sendResult(data)
}
