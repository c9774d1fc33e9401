/*
 * Serializable medal record whose fields all lack defaults, so decoding requires each one.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MineUserMedalRecord(
    val iconUrl: String,
    val medalName: String,
    val remark: String,
    val userId: Int,
    val id: Int
)
