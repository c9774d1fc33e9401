/*
 * Serializable wrapper holding one Records value, which has no default, so it must be present when
 * decoding.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MineCountBean(
    val records: Records
)
