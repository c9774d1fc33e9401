/*
 * Mutable holder pairing an integer type, which starts at 0, with an optional CarSoftwareBean and
 * an optional SoftDetailEntity.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.SoftDetailEntity

class AddOrDelSoftMessage {
    var type = 0
    var carSoft: CarSoftwareBean? = null
    var softDetail: SoftDetailEntity? = null
}
