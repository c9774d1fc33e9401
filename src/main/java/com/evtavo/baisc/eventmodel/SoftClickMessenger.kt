/*
 * Turns a clicked software package ID into a result type. Two lookups run on Dispatchers.Default
 * for the device serial number: one for the car software and one for the car logo in the current
 * language. Which lookups return a row decides clickReturnType (0, 1 or 2) and which fields are
 * filled on the message before it is sent back. softPackageId must be set beforehand.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.AndroidToLan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoftClickMessenger : MviDispatcher<SoftClickMessage>() {
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    private fun onClick(intent: SoftClickMessage) {
        scopeLife {
            // The lookups run one after the other; the software lookup finishes before the logo
            // query starts.
            val carSoftwareBean = withContext(Dispatchers.Default){
                return@withContext  EvtaVoDBManager.db.carSoftwareDao.getCarIconBySoftId(device.sn().get(), intent.softPackageId!!)
            }
            val logo =  withContext(Dispatchers.Default){
                return@withContext  EvtaVoDBManager.db.carLogoDao.getCarIconBySoftId(device.sn().get(), intent.softPackageId!!, AndroidToLan.getLanguage())
            }
            when {
                  (carSoftwareBean!=null&&logo!=null) -> {
                      //Both conditions must exist
                    carSoftwareBean!!.vehiclePath = logo!!.softwarePath
                    // When both rows are found, the logo's softwarePath is copied into vehiclePath
                    // and type 2 is reported with both objects. A logo match therefore outranks
                    // the software-only case.
                    intent.clickReturnType = 2
                      intent.data = carSoftwareBean
                      intent.logoEntity = logo
                    sendResult(intent)
                }

                (carSoftwareBean != null) -> {
                    intent.clickReturnType = 0
                    intent.data = carSoftwareBean
                    sendResult(intent)
                }

                (logo != null) -> {
                    // When only the logo is found, the type is also 2, but data keeps whatever the
                    // message already held.
                    intent.clickReturnType = 2
                    intent.logoEntity = logo
                    sendResult(intent)
                }

                else -> {
                    // When neither is found, the type is 1 and no result fields are filled.
                    intent.clickReturnType = 1
                    sendResult(intent)
                }
            }
        }
    }

    override fun onHandle(intent: SoftClickMessage) {
        super.onHandle(intent)
        onClick(intent)
    }
}
