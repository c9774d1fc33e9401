/*
 * Event subclass carrying one mutable Int type field, defaulting to zero.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

data class JumpToBbsHomeBean(
    var type:Int = 0
): Event()
