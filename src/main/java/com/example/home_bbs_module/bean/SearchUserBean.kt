/*
 * Models one page of user search results; its defaults let kotlinx.serialization decode JSON that
 * omits any field.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class SearchUserBean(
    val current: Int=0,
    val pages: Int=0,
    val records: List<Record> = emptyList(),
    val size: Int = 0,
    val total: Int =0
) {
    /**
     * Each matched user; missing keys decode to zero or an empty string.
     */
    @Serializable
    data class Record(
        val id: Int =0,
        val avatar: String="",
        val name: String=""
    )
}
