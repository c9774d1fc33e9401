/*
 * Serializable record whose fields, when absent from input, decode to empty strings or zero.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class DriverBuyBean(
    var message: String = "",
    val days: Int = 0,
    var content: String = "",
    val code: Int = 0,
    var type: Int = 0,
    var is_renew: Int = 0,
) {
}
