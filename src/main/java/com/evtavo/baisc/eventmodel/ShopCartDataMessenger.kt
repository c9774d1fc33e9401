/*
 * Answers a ShopCartDataMessage by loading every shopping-cart row stored for this device's serial
 * number. The rows are attached to the same message, which is then sent back as the result.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager

class ShopCartDataMessenger : MviDispatcher<ShopCartDataMessage>() {
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    fun getData(intent: ShopCartDataMessage) {
        scopeLife {
            val data = EvtaVoDBManager.db.shoppingCartDao.selectAllBySn(device.sn().get())
            intent.data = data
            // Sent from inside the scopeLife block, so the result goes out only after the query
            // returns.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: ShopCartDataMessage) {
        super.onHandle(intent)
        getData(intent)
    }
}
