/*
 * Serializable AI search result. Every field defaults to an empty string.
 */
package com.belrelix.welderen.df51.home.bean

import kotlinx.serialization.Serializable

@Serializable
data class AiSearchBean (
    val answer:String = "",
    val fault_code:String = "",
    val id:String = "",
    val serial_no:String = "",
    var status:String = "",
)
