/*
 * Models one page of community records, with paging counters beside the list, for decoding with
 * kotlinx.serialization.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class SelectCommunityBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {

    /**
     * Every field has a default, so a key missing from the input decodes as 0 or an empty string
     * instead of failing.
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
        val userTotal: String = ""
    )
}
