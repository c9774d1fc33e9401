/*
 * Serializable medal record whose fields all have defaults, so kotlinx decoding fills in missing
 * keys; the reputation bounds and isHaveMedal can still change after decoding.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MedalRecord(
    val authList: String="",
    val createId: Int=0,
    val iconUrl: String="",
    val id: Int=0,
    val levelName: String="",
    val remark: String="",
    var reputationMax: Int=0,
    var reputationMin: Int=0,
    val state: Int=0,
    val blackUrl: String="",
    val description: String="",
    var isHaveMedal: Boolean=false
)
