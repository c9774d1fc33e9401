/*
 * Holds one page of community records decoded with kotlinx.serialization; every field has a
 * default, so keys missing from the input decode to zero, an empty string or an empty list.
 */
package com.example.home_bbs_module.bean

// com.example.home_bbs_module.bean.SelectCommunityBean
@kotlinx.serialization.Serializable
data class SelectCommunityBean (
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Unlike the Int counters, newsTotal and userTotal are typed as String, so callers must parse
     * them before doing arithmetic.
     */
    @kotlinx.serialization.Serializable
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
