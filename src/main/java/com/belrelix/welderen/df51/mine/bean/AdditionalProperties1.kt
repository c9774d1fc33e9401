/*
 * Serializable fan and news totals for one user id; since no field has a default, decoding needs
 * every key.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalProperties1(
    val fansTotal: Int,
    val newsTotal: Int,
    val userId: Int
)
