/*
 * Carries a type tag, a list of car logo entities and two boolean flags.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.db.entity.CarLogoEntity

class ScanDataMessage {
    var type: String? = null
    var data: MutableList<CarLogoEntity>? = null

    var isHightFilter: Boolean = true
    var isFromFactory: Boolean = false


}
