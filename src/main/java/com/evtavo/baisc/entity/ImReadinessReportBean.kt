/*
 * Serializable response holder with message, string payload and code; absent fields take these
 * defaults.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class ImReadinessReportBean(
    var msg: String = "",
    var data: String = "",
    val code: Int = 0
)
