/*
 * Serializable in-app message; every field defaults to empty, so decoding tolerates missing keys.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class InAppMessageBean(
    val type: String = "",
    val pushId: String = "",
    var linkUrl: String = "",
    var contentDetails: String = "",
    val innerUrl: String = "",
    val scene: String = "",
)
