/*
 * Carries an optional list of software detail entities as shopping cart data.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.db.entity.SoftDetailEntity

class ShopCartDataMessage {
    var data: List<SoftDetailEntity>? = null
}
