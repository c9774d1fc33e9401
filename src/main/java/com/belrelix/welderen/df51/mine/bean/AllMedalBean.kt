/*
 * Serializable wrapper around a list of medal records; decoding needs the records key.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class AllMedalBean(
    val records: List<MedalRecord>
)
