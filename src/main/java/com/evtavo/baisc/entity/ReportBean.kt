/*
 * Serializable id-and-url pair; its defaults fill in fields missing from decoded input.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class ReportBean(
    val id: Long = 0, val url: String = ""
)
