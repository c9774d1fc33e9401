/*
 * Serializable id, name and avatar; none has a default, so decoding fails if any key is missing.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class Record(
    val avatar: String,
    val id: Int,
    val name: String
)
