/*
 * Pairs a nullable list of car software beans with an integer type tag.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class CarSoftDataMessage {
    var data: List<CarSoftwareBean>? = null
    var type: Int = 0
}
