/*
 * Holds isUSBChangeToBluetoothWaitState true for 3 seconds. It then starts automatic Bluetooth
 * connection with the saved serial and uses the saved address only when the saved name matches the
 * serial.
 */
package com.evtavo.diagnosebase

import com.blankj.utilcode.util.SPUtils
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.impl.IPhysics
import kotlinx.coroutines.delay

/**
 * USB 切换到蓝牙后等待 3 秒, 再自动重连蓝牙
 */
suspend fun DiagEnterLogic.reconnectAfterUsbChange(iPhysics: IPhysics) {
    isUSBChangeToBluetoothWaitState = true;
    delay(3000)
    isUSBChangeToBluetoothWaitState = false
    // An absent serial and an absent name both default to empty strings and so count as matching.
    val serialNo: String = SPUtils.getInstance().getString("serialNo", "")
    val serialName: String = SPUtils.getInstance().getString("bluetooth_name", "")
    val isName: Boolean = serialNo == serialName
    var bluetooth_address = ""
    if (isName) {
        bluetooth_address = SPUtils.getInstance().getString("bluetooth_address", "")
    }
    (iPhysics as BluetoothManager).autoBluetoothConnect(serialNo, bluetooth_address)
}
