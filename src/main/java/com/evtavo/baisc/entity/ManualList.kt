/*
 * Serializable wrapper whose list of Manual entries has no default, so input must include it.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class ManualList(
    val list: List<Manual>
)
