/*
 * An Event subclass carrying a single mutable integer type value.
 */
package com.evtavo.baisc.entity

import com.belrelix.welderen.basic.event.Event

data class AppMessagesJumpToRankingBean(
    var type : Int
): Event()
