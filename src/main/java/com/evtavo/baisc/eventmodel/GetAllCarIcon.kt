/*
 * A car message that carries icon query flags and an optional pair of software lists.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

data class GetAllCarIcon(
    var isFilterHight: Boolean = true,
    var isForce: Boolean = false,
    var sourceToNet: Boolean = false,
    var pair: Pair<MutableList<CarSoftwareBean>, MutableList<CarSoftwareBean>>? = null
) : CarMessage()
