/*
 * Holds one community record decoded with kotlinx.serialization; keys missing from the input take
 * the defaults of empty strings, zero or false.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Only join and userTotal are var, so just these two can change after decoding.
 */
@Serializable

data class MineCommunityRecord(
    val bgUrl: String = "",
    val brief: String = "",
    val createId: Int = 0,
    val createName: String = "",
    val iconUrl: String = "",
    val id: Int = 0,
    var join:Boolean = false,
    val name: String = "",
    val newsTotal: Int = 0,
    val state: Int = 0,
    var userTotal: Int = 0
)
