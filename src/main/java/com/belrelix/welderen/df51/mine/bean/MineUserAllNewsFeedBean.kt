/*
 * Serializable wrapper around a single AdditionalProperties1 value, which is required when
 * decoding because it has no default.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MineUserAllNewsFeedBean(
    val additionalProperties1: AdditionalProperties1
)
