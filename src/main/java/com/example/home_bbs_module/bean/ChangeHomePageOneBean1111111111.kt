/*
 * Event with the same single type field as ChangeHomePageOneBean, but its own separate class.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class ChangeHomePageOneBean1111111111 (
    val type: String = ""
): Event()
