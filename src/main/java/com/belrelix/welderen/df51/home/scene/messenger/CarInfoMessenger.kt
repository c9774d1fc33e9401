package com.belrelix.welderen.df51.home.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.evtavo.baisc.db.entity.DeviceListDataEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_USER_TASK
import com.evtavo.baisc.http.url.CENTER_DEVICE_LIST
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RequestHelper
import java.util.concurrent.TimeUnit

class CarInfoMessenger {

    fun getDeviceList(lifeScope: CoroutineScope) {
        lifeScope.launch {
            val deviceDataEntity = Post<DeviceListDataEntity>(CENTER_DEVICE_LIST) {
                // The 30 s call timeout bounds the whole call, including the retries added below.
                setClient { callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2)) }
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            }.await()
            // A null record list leaves the stored devices untouched and sends no notification. An
            // empty list clears them all.
            deviceDataEntity.records?.let { list ->
                val serialList = deviceListDao.getAllSerialNo()
                deviceListDao.deleteAllSerialEntity()
                list.forEach { entity ->
                    // Keep the locally stored packages and address of devices already known
                    serialList.forEach { serialEntity ->
                        if (serialEntity.deviceSn == entity.deviceSn) {
                            entity.softList = serialEntity.softList
                            entity.address = serialEntity.address
                        }
                    }
                    deviceListDao.insertSerialEntity(entity)
                }
                // Notified once, only after every record has been written.
                CarIconUtils.getInstance().notifyAllDevice()
            }
        }
    }

    fun getExecuteUserTask(lifeScope: CoroutineScope, intent: DiagnosePoint) {
        lifeScope.launch {
            Post<String>(BBS_USER_TASK) {
                val params = HashMap<String, Any?>()
                setClient { RequestHelper.configureClient(3, this) }
                params["userId"] = intent.userId
                params["taskId"] = intent.taskId
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                json(params)
            }.await()
            // Runs only if the post completed without throwing. The response body is not read.
            sendResult(intent)
        }
    }
}
