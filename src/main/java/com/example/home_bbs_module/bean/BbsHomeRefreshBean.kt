/*
 * Event subclass carrying a mutable integer type, which defaults to zero.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class BbsHomeRefreshBean(var type: Int = 0) : Event()
