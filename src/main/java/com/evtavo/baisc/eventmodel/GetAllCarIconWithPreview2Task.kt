/*
 * Fills the request object from data already held by CarIconUtils for the device serial. It marks
 * the result successful and not network-sourced, and does not send it.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.utils.CarIconUtils

private class GetAllCarIconWithPreview2Task(
    private val intent: GetAllCarIconWithPreview,
    private val messenger: CarIconMessenger
) {
    suspend fun run() {
        intent.isSuccess = true
        intent.sourceToNet = false
        intent.pair =
            CarIconUtils.getInstance()
                .getAllCarData(messenger.getDevice().sn().get(), intent.isFilterHight)
    }
}
