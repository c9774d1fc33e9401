/*
 * Holds request flags and an optional result pair of two CarSoftwareBean lists, sent as a
 * CarMessage.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

data class GetAllCarIconWithPreview(
    var isFilterHight: Boolean = true,
    var isForce: Boolean = false,
    var sourceToNet: Boolean = false,
    var pair: Pair<List<CarSoftwareBean>, List<CarSoftwareBean>>? = null,
) : CarMessage()
