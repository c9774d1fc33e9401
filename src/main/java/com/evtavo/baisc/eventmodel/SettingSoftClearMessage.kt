/*
 * Message holding an optional list of car logo entities, null until set.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.db.entity.CarLogoEntity

class SettingSoftClearMessage {
    var clearSofts: ArrayList<CarLogoEntity>? = null
}
