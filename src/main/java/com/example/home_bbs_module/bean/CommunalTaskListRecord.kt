/*
 * Serializable record for one task list entry, with a default for every field.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when input omits a field, and showBtn starts true.
 */
@Serializable
data class CommunalTaskListRecord(
    val count: Int = 0,
    val id: Int = 0,
    val taskName: String = "",
    val total: Int = 0,
    val frequency: Int = 0,
    val showBtn: Boolean = true
)
