/*
 * Uploads the stored offline free-software IDs, then reports the outcome back through the
 * messenger. After the POST completes, it deletes the local "free_soft" file and adjusts a config
 * count by the number of IDs. It then marks the IDs in the database and caches the device's
 * resulting list on disk under "hight_car". Finally it fills the request object with the response
 * and a success flag and sends it back. When the stored list is empty or missing, nothing is sent.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.CacheDiskStaticUtils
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

suspend fun CoroutineScope.autoSelectIdsCoroutine(
    messenger: CarIconMessenger,
    request: AutoSelectIds
) {
    val freeSoftList = arrayListOf<String>()
    val offlineDataBean = LocalScanPlusTypeUtil.getOffLineFreeCarData()
    if (offlineDataBean != null && offlineDataBean.freeSoftIDList.isNotEmpty()) {
        freeSoftList.addAll(offlineDataBean.freeSoftIDList)
    }

    // With offline data present, its own list is used directly; the empty freeSoftList is only the
    // fallback when there is none, which makes the check below fail.
    val softIDList =
        if (offlineDataBean != null) offlineDataBean.freeSoftIDList else freeSoftList
    if (softIDList != null && softIDList.isNotEmpty()) {
        val bodyData = HashMap<String, Any?>()
        bodyData["sn"] = messenger.device!!.sn().get()
        bodyData["softIds"] = softIDList
        val deferred = Post<Empty>("https://apicloud.carvendor.example/api/api/device/softOptionalInfo/optionalSoftHander") {
            configureJsonRequest(bodyData, this)
        }
        // A failed request throws here, so no cleanup runs and no result is sent.
        val awaitBody = deferred.await()
        ShellUtils.delectedFileToSystem("free_soft")
        LocalScanPlusTypeUtil.updateConfigNum(false, softIDList.size)
        val dbManager = EvtaVoDBManager.db
        dbManager.carSoftwareDao.updateHightSoft(softIDList)
        val hightList = dbManager.carSoftwareDao.getAllCarHight(LocalScanPlusTypeUtil.device.sn().get())
        if (!hightList.isNullOrEmpty()) {
            // The cache is written only when the query returns rows, so an earlier cached list
            // stays otherwise.
            CacheDiskStaticUtils.put("hight_car", ArrayList(hightList))
        }
        request.setResult(awaitBody)
        request.isSuccess = true
        messenger.sendResult(request)
    }
}

private fun configureJsonRequest(params: MutableMap<String, Any?>?, request: BodyRequest) {
    with(request) {
        setClient { configureTimeouts(this) }
        converter = SerializationConverter(ConverterEnum.THINK_CLOUD)
        json(params)
    }
}

private fun configureTimeouts(builder: OkHttpClient.Builder) {
    with(builder) {
        connectTimeout(1, TimeUnit.MINUTES)
        readTimeout(1, TimeUnit.MINUTES)
    }
}
