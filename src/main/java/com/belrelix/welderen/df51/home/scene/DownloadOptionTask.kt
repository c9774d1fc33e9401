package com.belrelix.welderen.df51.home.scene

import com.drake.net.request.BodyRequest
import com.drake.net.utils.withIO
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.OptionDecodeUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * A null or empty info skips decoding, and an empty or null decoded rule means no vehicle config is
 * written.
 */
internal suspend fun CoroutineScope.loadDownloadOption(scene: TabHomeScene) {
    val optionJsonBean = postOptionJson {
        setClient { setHttpClientConfig() }
        setRequestParam(scene)
    }.await()

    val rule = if (optionJsonBean.info.isNullOrEmpty()) "" else OptionDecodeUtils.getVinSystemConfigPo(optionJsonBean.info)
    if (!rule.isNullOrEmpty()) {
        // The decoded config is written as <vin>.JSON off the main thread.
        withIO {
            writeVehicleConfig(rule, scene)
        }
    }
}

private fun BodyRequest.setRequestParam(scene: TabHomeScene) {
    param("method", "dndsoft.vinsystemconfig.get")
    val versionBySoftCode =
        CarIconUtils.getInstance().getSoftBySoftPackageId(scene.userVehicleDao.getSelectVehicle()!!.softPackageId)
    val make = versionBySoftCode?.parentSoftPackId
    param("make", make)
    val vehicleModel = scene.userVehicleEntity?.vehicleModel
    param("model", vehicleModel)
    val year = scene.userVehicleEntity?.year
    param("year", year)
    val vin = scene.userVehicleEntity?.vin
    param("vin", vin)
}

private fun OkHttpClient.Builder.setHttpClientConfig() = MiscHelpers.addRetryInterceptor(3, this)
