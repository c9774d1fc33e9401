/*
 * Serializable holder of a success flag and result string, both defaulted.
 */
package com.evtavo.baisc.http

import kotlinx.serialization.Serializable

@Serializable
data class Empty(
    val success: Boolean = false,
    val result: String = ""
)
