/*
 * Fetches the user's device list from the server, saves qualifying devices into the local device
 * table, then uploads each local device and stores the ID the server returns. The fetch is awaited
 * before the upload loop begins, and both steps use deviceDao and the scope the caller passes in.
 * Every request uses a 30-second call and read timeout and a RetryInterceptor. A DeviceListEvent
 * is posted only after a successful, non-empty list has been processed.
 */
package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.basic.event.DeviceListEvent
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.db.entity.DeviceListEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Shared client setup: 30-second call and read timeouts plus a RetryInterceptor built with 2.
 * setDeviceStoreRequest repeats the same settings inline.
 */
private fun OkHttpClient.Builder.setTimeoutsAndRetry() {
    callTimeout(30, TimeUnit.SECONDS)
    readTimeout(30, TimeUnit.SECONDS)
    addInterceptor(RetryInterceptor(2))
}

/**
 * Marks the GET as the device-list call through the "method" parameter and applies the shared
 * timeouts and retry.
 */
private fun UrlRequest.setDeviceListRequest() {
    setClient {
        setTimeoutsAndRetry()
    }
    param("method", "usercenter.userdevice.list")
}

/**
 * 根据服务器返回的设备ID 保存对应设备的ID
 */
internal suspend fun LoginScene.syncDeviceList(scope: CoroutineScope) {

    // Awaited at once, so the local table is updated from the server list before any upload below
    // starts.
    val deferredSelect: Deferred<String?> = scope.Get<String>("") {
        setDeviceListRequest()
    }
    val deviceListStr = deferredSelect.await()
    // A null or empty body skips straight to the upload step. A JSONException anywhere inside is
    // swallowed, so one malformed item ends the loop early and no DeviceListEvent is posted.
    if (!deviceListStr.isNullOrEmpty()) {
        try {
            val jsonObject = JSONObject(deviceListStr)
            // Only code "10000" counts as success; any other code leaves the local table
            // unchanged.
            if (jsonObject.getString("code") == "10000") {
                val jsonArray = jsonObject.getJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.getJSONObject(i)
                        val tmpId = item.getInt("id")
                        val tmpDeviceSn = item.getString("deviceSn")
                        val tmpDeviceName = item.getString("deviceName")
                        // Both the SN and the name must pass isDNDDevice; an item that fails
                        // either check is skipped.
                        if (DiagNameUtil.isDNDDevice(tmpDeviceSn) && DiagNameUtil.isDNDDevice(
                                tmpDeviceName
                            )
                        ) {
                            val tmpEntity = deviceDao.getEntityByDeviceSn(tmpDeviceSn)
                            if (tmpEntity == null) {
                                deviceDao.insertSerialEntity(
                                    DeviceListEntity(
                                        tmpDeviceSn,
                                        deviceName = tmpDeviceName,
                                        id = tmpId
                                    )
                                )
                            } else {
                                // An existing row is rewritten only when it has no server ID yet
                                // (0) and the server sends a positive one. For example, local id 0
                                // with server id 57 saves 57, while local id 12 stays 12.
                                if (tmpEntity.id == 0 && tmpId > 0) {
                                    tmpEntity.id = tmpId
                                    deviceDao.insertSerialEntity(tmpEntity)
                                }
                            }
                        }
                    }
                    //发送设备列表更新事件
                    DeviceListEvent().post()
                }
            }
        } catch (e: JSONException) {
            //异常忽略
        }
    }

    // 上传设备名称和SN号
    val deviceDto = deviceDao.getDeviceListEntityById()
    // Rows are posted one at a time and each await suspends, so uploads run in order. A JSON error
    // on one item skips only that item.
    deviceDto.forEach { item ->
        try {
            val selectDeviceStore: Deferred<String> =
                scope.Post<String>("") {
                    setDeviceStoreRequest(item)
                }
            var rs = selectDeviceStore.await()
            //解析状态码
            val jSONObject = JSONObject(rs)
            val code = jSONObject.getString("code")
            // "10000" means the server stored the device and returned its ID as an int in data,
            // which replaces the local id.
            if (code == "10000") {
                //保存服务器返回的设备ID
                val deviceId = jSONObject.getInt("data")
                item.id = deviceId
                deviceDao.insertSerialEntity(item)
            } else {
                // Code 40004 with sub_code 1002 sets the id to 1 instead of a server ID. Other
                // failure codes leave the row as it is.
                if (code == "40004" && jSONObject.getString("sub_code") == "1002") {
                    item.id = 1
                    deviceDao.insertSerialEntity(item)
                }
            }
        } catch (e: JSONException) {
        }
    }

}

/**
 * Builds the store POST and sends the device's name and SN as parameters.
 */
private fun BodyRequest.setDeviceStoreRequest(item: DeviceListEntity) {
    setClient {
        callTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        addInterceptor(RetryInterceptor(2))
    }
    param("method", "usercenter.userdevice.store")
    param("deviceName", item.deviceName)
    param("deviceSn", item.deviceSn)
}
