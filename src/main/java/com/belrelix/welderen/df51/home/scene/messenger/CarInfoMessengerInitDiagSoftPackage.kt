/*
 * Fetches the diagnostic software list for the default device serial, saves any returned list
 * through the messenger on the IO dispatcher, then calls sendDiagSoftResult on the main thread.
 * The save is awaited before the result call, so the messenger is notified only after saving ends.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import unnamed.MiscHelpers

import com.drake.net.Get
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.baisc.api.download.bean.CarIconData
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_DIAG_SOFTWARE_LIST
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.initDiagSoftPackage(clazz: CarInfoMessenger, carType: Int) {

    var newVersionMap1 = CarIconUtils.getInstance().getDefaultSn()

    var newVersionList1: CarIconData? = null

    val response: CarIconData = Get<CarIconData>(APP_DIAG_SOFTWARE_LIST) {
        setClient {
            // The Net client for this request is passed to MiscHelpers.addRetryInterceptor along
            // with 3.
            MiscHelpers.addRetryInterceptor(3, this)
        }
        param("device_sn", newVersionMap1)
        param("lan_type", LangManager.getLanId())
        // Sends "3" only when getAppBit returns "64"; any other value sends "2".
        param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
        converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
    }.await()
    newVersionList1 = response
    // A null list skips saving, but sendDiagSoftResult still runs.
    newVersionList1?.list?.let {
        withIO {
            clazz.saveDiagSoftPackages(it, newVersionMap1, newVersionList1!!)
        }
    }

    withMain {
        clazz.sendDiagSoftResult(carType)
    }
}
