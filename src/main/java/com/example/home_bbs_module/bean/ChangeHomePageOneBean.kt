/*
 * Event subclass carrying one type string, which callers may omit to take the default.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class ChangeHomePageOneBean (
    val type: String = ""
): Event()
