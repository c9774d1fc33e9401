/*
 * Fetches the full car software list from the cloud for the device serial and loads it into the
 * CarIconUtils singleton. It then reads the combined car data back into the request object and
 * sends that object through the messenger. The request sends the serial, language id and a fixed
 * bit type as a JSON body, with one-minute timeouts and a cloud-specific converter. With no
 * connection, or on any exception inside the try, nothing is sent.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.withIO
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.CLOUD_GET_ALL_CAR
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.CarIconUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

private class GetAllCarIconWithPreview1(
    private val messenger: CarIconMessenger,
    private val intent: GetAllCarIconWithPreview
) {
    suspend fun run(scope: CoroutineScope) {
        // Returns without calling sendResult, so callers get no reply when offline.
        if (!NetworkUtils.isConnected()) {
            return
        }
        val map = hashMapOf<String, Any>()
        map["sn"] = messenger.getDevice().sn().get()
        // A null language id throws here, before the try, so the exception reaches the caller.
        map["lanType"] = AndroidToLan.getLanId()!!
        map["bitType"] = "32"
        try {
            val allCarsUrl = CLOUD_GET_ALL_CAR

            val allCars = scope.Post<List<CarSoftwareBean>>(allCarsUrl) {
                setupCloudRequest(map, this)
            }

            val allCarsData = allCars.await()
            // The cache must be filled before the read below, which reads from the same singleton
            // with the same serial and filter flag.
            CarIconUtils.getInstance().initCarSoftwareData(allCarsData, messenger.getDevice().sn().get(), intent.isFilterHight)
            intent.sourceToNet = true
            intent.isSuccess = true

            // The read runs on the IO dispatcher, and the request object is filled before it is
            // sent.
            withIO {
                intent.pair = CarIconUtils.getInstance()
                    .getAllCarData(messenger.getDevice().sn().get(), intent.isFilterHight)
            }

            messenger.sendResult(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Net.debug(e)
        }
    }

    companion object {
        private fun setupCloudRequest(map: HashMap<String, Any>, request: BodyRequest) {
            request.setClient {
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(1, TimeUnit.MINUTES)
            }
            request.setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
            request.json(map)
        }
    }
}
