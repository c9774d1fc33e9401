/*
 * Carries a message and an integer code; with defaults, a missing msg decodes as empty and a
 * missing code as -1.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class VehicleVinBean(
    var msg: String = "",
    val code: Int = -1
)
