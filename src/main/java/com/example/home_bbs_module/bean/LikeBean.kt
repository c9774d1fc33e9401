/*
 * Serializable Event with two Int point counts, monthPoint and selfPoint, each defaulting to zero.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event
import kotlinx.serialization.Serializable

@Serializable
data class LikeBean(
    val monthPoint: Int = 0,
    val selfPoint: Int = 0,
): Event()
