/*
 * Fills intent.pair with all car data for the device's sn, applying the intent's filter flag.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.utils.CarIconUtils

/**
 * 读取全部车型数据，并以 pair 的形式设置到 intent 上
 */
suspend fun CarIconMessenger.loadCarIconPreview(intent: GetAllCarIconWithPreview) {
    intent.pair = CarIconUtils.getInstance().getAllCarData(device.sn().get(), intent.isFilterHight)
}
