/*
 * Uploads the device's locally stored offline free-software IDs to a cloud endpoint, then deletes
 * the local "free_soft" file and marks those IDs in the software database. The body is a map
 * holding the device serial and the ID list. configureJsonRequest sends it as JSON with a
 * converter and sets one-minute connect and read timeouts through configureTimeouts. When no IDs
 * are stored, no request is made.
 */
package com.evtavo.baisc.eventmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.http.Empty
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.LocalScanPlusTypeUtil
import com.evtavo.baisc.utils.ShellUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

suspend fun CoroutineScope.autoSelectCarCoroutine(messenger: CarIconMessenger) {
    val data = LocalScanPlusTypeUtil.getOffLineFreeCarData()
    val softIDList = data?.freeSoftIDList
    if (!softIDList.isNullOrEmpty()) {
        val bodyData = HashMap<String, Any?>()
        // The !! throws if the messenger has no device, before any request is built.
        bodyData["sn"] = messenger.device!!.sn().get()
        bodyData["softIds"] = softIDList
        val request = Post<Empty>("https://apicloud.carvendor.example/api/api/device/softOptionalInfo/optionalSoftHander") {
            configureJsonRequest(bodyData, this)
        }
        // If the POST fails, await throws, so the file deletion and database update below never
        // run.
        request.await()
        ShellUtils.delectedFileToSystem("free_soft")
        softIDList?.let {
            EvtaVoDBManager.db.carSoftwareDao.updateHightSoft(it)
        }
    }
}


private fun configureTimeouts(builder: OkHttpClient.Builder) {
    with(builder) {
        connectTimeout(1, TimeUnit.MINUTES)
        readTimeout(1, TimeUnit.MINUTES)
    }
}

private fun configureJsonRequest(params: MutableMap<String, Any?>?, request: BodyRequest) {
    with(request) {
        setClient { configureTimeouts(this) }
        converter = SerializationConverter(ConverterEnum.THINK_CLOUD)
        json(params)
    }
}
