/*
 * Sends the serial-number request over BLE and only logs the reply.
 */
package com.zenmeno.tpms.viewmodel

import com.evtavo.baseres.log.LogUtils

internal fun logSnResponse(it: Any?) {
    LogUtils.e("agnb", it)
}

internal fun SendCommandViewModel.requestSnCommand() {
    bleWriteHelper.sendGetSnCommand { logSnResponse(it) }
}
