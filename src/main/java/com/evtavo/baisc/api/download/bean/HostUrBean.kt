/*
 * Holds a kotlinx-serializable list of records; every property has a default, so decoding still
 * succeeds when a key is absent, giving empty strings, zero or an empty list.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class HostUrBean(
    val records: List<Record> = emptyList()
) {
    @Serializable
    data class Record(
        val businessCode: String = "",
        val description: String = "",
        val dicCode: String = "",
        val dicType: String = "",
        val dicValue: String = "",
        val id: Int = 0,
        val state: Int = 0
    )
}
