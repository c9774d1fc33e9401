/*
 * Mutable kotlinx-serializable settings whose fields all have defaults, so keys absent from input
 * decode to those defaults.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class AutomaticConfigBean(
    var email:String = "",
    var openState:Int = 1,
    var timeType:Int = 1,
    var timeValue:String = ""
)
