/*
 * Answers each car-software request by querying the local database inside scopeLife, leaving out
 * the car logos named in a string resource, storing the rows on the incoming message and sending
 * it back as the result.
 */
package com.evtavo.baisc.eventmodel

import android.util.Log
import androidx.lifecycle.scopeLife

import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baseres.R

import java.util.ArrayList

class CarSoftDataMessenger : MviDispatcher<CarSoftDataMessage>() {

    /**
     * Read once at construction; its sn() value scopes every query below.
     */
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java) as DeviceConfig
    private fun getResetData(intent: CarSoftDataMessage) {
        scopeLife{
            val hideCarLogoList = ArrayList<String>()
            // The predicate always returns true, so the whole array is copied as the exclusion
            // list.
            BaseApplication.mContext.resources.getStringArray(R.array.baseres_scan_not_show_carlogo).filterTo(hideCarLogoList) {
                true
            }
            // Type 1 passes 1 and type 2 passes 0 as the third argument; any other type, including
            // 0, lists everything.
            when (intent.type) {
                1 //只购买车系
                -> intent.data = EvtaVoDBManager.db.carSoftwareDao
                    .getIsPurchasedCarSoftData(device.sn().get(), 1, 1, hideCarLogoList)

                2 //只免费车系
                -> intent.data = EvtaVoDBManager.db.carSoftwareDao
                    .getIsPurchasedCarSoftData(device.sn().get(), 1, 0, hideCarLogoList)

                else -> intent.data = EvtaVoDBManager.db.carSoftwareDao
                    .getAllCarSoftData(device.sn().get(), 1, hideCarLogoList)
            }
            Log.e("liteng","getResetData: "+intent.data!!.size)
            // The result is the same message object, with data filled in.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: CarSoftDataMessage) {
        super.onHandle(intent)
        getResetData(intent)
    }
}
