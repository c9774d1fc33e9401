/*
 * Event payload with one mutable Int type; data class equality compares it.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

data class JumpToCreateDynamicBean(
    var type:Int = 0
): Event()
