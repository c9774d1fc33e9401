/*
 * Event subclass holding a single mutable Int type, zero by default.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

data class JumpToCommunityBean(
    var type:Int = 0
): Event()
