/*
 * Loads the car logos stored for this device's serial number and sends them back in the incoming
 * message. onHandle passes each message to getDownloadedData, which reads the DAO off the main
 * thread, fills data sorted by the car name's first letter, then calls sendResult.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.CarLogoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingDownloadMessenger : MviDispatcher<SettingDownloadedDataMessage>() {

    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    fun getDownloadedData(intent: SettingDownloadedDataMessage) {

        scopeLife {

            intent.data = mutableListOf()

            val tempArray = withContext(Dispatchers.Default) {

                val dataArray = EvtaVoDBManager.db.carLogoDao.getAllCarLogoBySn(device.sn().get())!!
                return@withContext dataArray
            }

            // Sorted by the first letter of the car name
            (intent.data as ArrayList<CarLogoEntity>).addAll(tempArray.sortedBy {
                it.carName.substring(0, 1)
            })

            sendResult(intent)
        }
    }

    override fun onHandle(intent: SettingDownloadedDataMessage) {
        super.onHandle(intent)
        getDownloadedData(intent)
    }
}
