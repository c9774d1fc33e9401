/*
 * Serializable wrapper pairing string code and message with a RecordData payload.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommunalListBean(
    val code: String,
    val data: RecordData,
    val msg: String
)
