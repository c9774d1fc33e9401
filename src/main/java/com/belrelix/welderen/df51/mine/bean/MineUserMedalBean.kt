/*
 * Serializable list of medal records; isMySelf defaults to false when absent from input.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MineUserMedalBean(
    val records: List<MineUserMedalRecord>,
    var isMySelf: Boolean = false
)
