/*
 * Serializable page of Record entries; decoding requires records, while the other fields default
 * to zero.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class RecordData(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record>,
    val size: Int = 0,
    val total: Int = 0
)
