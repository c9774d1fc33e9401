/*
 * Query and reply for whether an sn/softId pair is in the cart.
 */
package com.evtavo.baisc.eventmodel

class IsInShopCartMessage {
    var sn: String? = null
    var softId: String? = null
    var isInShopCart: Boolean = false
}
