/*
 * kotlinx.serialization model whose records property maps to a list of RecordDetail entries.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommunalDetailBean(
    val records: List<RecordDetail>
)
