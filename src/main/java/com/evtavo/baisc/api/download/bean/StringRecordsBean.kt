/*
 * Serializable pair of a type label and string records, both defaulting to empty.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class StringRecordsBean (
    var type:String = "",
    val records:List<String> = emptyList()
)
