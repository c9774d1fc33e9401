/*
 * Loads all car data for the messenger's device serial and stores it in request.pair, filtered if
 * isFilterHight is set.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.utils.CarIconUtils

suspend fun getAllCarIconCoroutine(
    messenger: CarIconMessenger,
    request: GetAllCarIcon
) {
    val carIconUtils = CarIconUtils.getInstance()
    val allCar = carIconUtils.getAllCarData(messenger.device.sn().get(), request.isFilterHight)
    request.pair = allCar
}
