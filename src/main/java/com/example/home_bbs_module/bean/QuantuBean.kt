/*
 * Kotlinx-serializable holder for a list of medal records, decoded or encoded as one object.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * 徽章
 */
@Serializable
data class QuantuBean(
    val records: List<Record> = emptyList(),
){
    /**
     * Absent fields decode to defaults: id 0, empty medalName, unlockValue 0.
     */
    @Serializable
    data class Record(
        val id: Int = 0,
        val medalName: String = "",
        val unlockValue: Int = 0,
    )
}
