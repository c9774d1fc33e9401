/*
 * Holds a nullable list of car logo records, which OnlineDataMessenger fills in.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.db.entity.CarLogoEntity

class OnlineDataMessage {

    var data: MutableList<CarLogoEntity>? = null

}
