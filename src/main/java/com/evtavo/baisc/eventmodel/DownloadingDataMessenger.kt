/*
 * Collects the device's car software records that need downloading and returns them through the
 * dispatcher's result. onHandle runs the base handling first, then starts a lifecycle-scoped
 * coroutine. That coroutine reads records by the device serial and, for each record, its matching
 * logo entry, both on Dispatchers.Default.
 */
package com.evtavo.baisc.eventmodel

import android.util.Log
import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadingDataMessenger : MviDispatcher<DownloadingDataMessage>() {
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    fun getDownloadingDataFromDB(intent: DownloadingDataMessage) {
        scopeLife {
            // Starts from a fresh list so the ArrayList casts below hold and no earlier results
            // remain.
            intent.data = arrayListOf()
            val data = withContext(Dispatchers.Default) {
                EvtaVoDBManager.db.carSoftwareDao.selectAllBySn(device.sn().get())
            }
            data.forEach { carSoftwareBean ->
                val carLogoEntity = withContext(Dispatchers.Default) {
                    EvtaVoDBManager.db.carLogoDao.getCarIconBySoftId(
                        device.sn().get(),
                        carSoftwareBean.softPackageID
                    )
                }
                Log.d("Downloading", "getDownloadingData: $carLogoEntity")
                // A record with no logo entry is kept unchanged; a record whose versions are equal
                // is left out.
                if (carLogoEntity == null) {
                    (intent.data as ArrayList<CarSoftwareBean>).add(carSoftwareBean)
                } else if (carLogoEntity.versionNo != carSoftwareBean.versionNo) {
                    // If the versions differ (for example, logo 1.2 and software 1.3), the record
                    // is marked for upgrade and that flag is saved before the record is listed.
                    carSoftwareBean.upgrade = 1
                    EvtaVoDBManager.db.carSoftwareDao.upDataCarSoftware(carSoftwareBean)
                    (intent.data as ArrayList<CarSoftwareBean>).add(carSoftwareBean)
                }
            }
            // The message is sent once, after every record has been checked.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: DownloadingDataMessage) {
        super.onHandle(intent)
        getDownloadingDataFromDB(intent)
    }
}
