/*
 * Describes one page of records plus integer counters for kotlinx.serialization, where every
 * property has a default, so fields missing from the input decode to zero, empty text or an empty
 * list.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class DraftCommunitiesData(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = arrayListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Each entry of records decodes into this nested type.
     */
    @Serializable
    data class Record(
        val bgUrl: String = "",
        val brief: String = "",
        val createId: Int = 0,
        val createName: String = "",
        val iconUrl: String = "",
        val id: Int = 0,
        val name: String = "",
        val newsTotal: String = "",
        val userTotal: String = "",
    )
}
