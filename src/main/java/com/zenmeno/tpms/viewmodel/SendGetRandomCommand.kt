/*
 * Sends the random command over BLE, then uses the reply as a password to request firmware info
 * from the server with the stored serial number.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.MmkvUtils

internal fun SendCommandViewModel.fetchFirmwareInfo(data: Any?) {
    LogUtils.e("agnb", data)
    val password = data as String
    // An empty reply stops here, so no request is made.
    if (password.isNotEmpty()) {
        HttpService.getInstance().getFirmware(
            password,
            MmkvUtils.getInstance().sn,
            FirmwareInfoObserver(this, data)
        )
    }
}

internal fun SendCommandViewModel.requestRandomCommand() {
    bleWriteHelper.sendRandomCommand { fetchFirmwareInfo(it) }
}
