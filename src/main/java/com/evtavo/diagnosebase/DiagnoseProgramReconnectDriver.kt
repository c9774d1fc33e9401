/*
 * Starts automatic Bluetooth connection with the saved serial number and passes the saved
 * Bluetooth address only when the saved Bluetooth name equals that serial; otherwise it passes an
 * empty address.
 */
package com.evtavo.diagnosebase

import com.blankj.utilcode.util.SPUtils
import com.evtavo.connect.physics.bluetooth.BluetoothManager

//按保存的序列号自动重连蓝牙, 蓝牙名与序列号一致时使用保存的蓝牙地址
fun BluetoothManager.diagnoseProgramReconnectDriver() {
    val serialNo: String = SPUtils.getInstance().getString("serialNo")
    val serialName: String = SPUtils.getInstance().getString("bluetooth_name")
    val isName: Boolean = serialNo == serialName
    var bluetooth_address: String = ""
    if (isName) {
        bluetooth_address = SPUtils.getInstance().getString("bluetooth_address", "")
    }
    autoBluetoothConnect(serialNo, bluetooth_address)
}
