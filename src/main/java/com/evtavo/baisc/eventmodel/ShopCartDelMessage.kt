/*
 * Carries the cart entries that ShopCartDelMessenger deletes and then sends back.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.db.entity.SoftDetailEntity

class ShopCartDelMessage {
    var softs: ArrayList<SoftDetailEntity>? = null
}
