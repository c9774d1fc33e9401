/*
 * Fills a ResetDataMessage's data from the car-software DAO, choosing the query by its type, and
 * sends the same object back as the result. The serial number and ScanPlusConfig values come from
 * configs fetched through KeyValueProvider when the messenger is built.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.ScanPlusConfig
import com.evtavo.baisc.db.EvtaVoDBManager

class ResetDataMessenger(): MviDispatcher<ResetDataMessage>() {

    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    var config: ScanPlusConfig = KeyValueProvider.get(ScanPlusConfig::class.java)

    override fun onHandle(intent: ResetDataMessage) {
        super.onHandle(intent)
        getResetData(intent)
    }

    private fun getResetData(intent: ResetDataMessage) {
        // The query and sendResult share this block, so the result is sent only after data is
        // assigned.
        scopeLife {
            val carSoftwareDao = EvtaVoDBManager.db.carSoftwareDao
            val sn = device.sn().get()
            // Types 1 and 2 differ only in the last query argument, 1 versus 0, and every type
            // other than 1, 2 or 3 gets the unfiltered query.
            when (intent.type) {
                1 -> {
                    intent.data = carSoftwareDao.getIsPurchasedReset(sn, 2, 1)
                }
                2 -> {
                    intent.data = carSoftwareDao.getIsPurchasedReset(sn, 2, 0)
                }
                3 -> {
                    val count = config.resetCount().get()
                    // Unless resetCount is exactly 100, a softName of "a,b" limits the query to
                    // the names a and b.
                    intent.data = if (count != 100) {
                        val softs = config.softName().get().split(",").toTypedArray()
                        carSoftwareDao.getAllReset(sn, 2, softs)
                    } else {
                        carSoftwareDao.getAllReset(sn, 2)
                    }
                }
                else -> {
                    intent.data = carSoftwareDao.getAllReset(sn, 2)
                }
            }
            sendResult(intent)
        }
    }

}
