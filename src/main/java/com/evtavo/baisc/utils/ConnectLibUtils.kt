/*
 * Singleton that implements ConnectIService by delegating its 2505 Bluetooth check to
 * DiagNameUtil; obtain it through getInstance, since the constructor is private.
 */
package com.evtavo.baisc.utils

import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.connect.physics.utils.ConnectIService

class ConnectLibUtils private constructor() : ConnectIService {

    companion object {
        private val instance = ConnectLibUtils()

        fun getInstance(): ConnectLibUtils = instance
    }

    override fun isBluetooth2505(): Boolean {
        return DiagNameUtil.isBluetoothInterceptor2505()
    }
}
