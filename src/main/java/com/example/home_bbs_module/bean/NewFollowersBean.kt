/*
 * Decodes one page of followers from JSON, with defaults covering missing keys.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * A page of the user's followers (queryMyFansInfoPage).
 */
@Serializable
data class NewFollowersBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Only isFollow is var, so a row's follow state can change in place.
     */
    @Serializable
    data class Record(
        val id: Int = 0,
        val name: String = "",
        val avatar: String = "",
        var isFollow: Boolean = false,
        val fansTotal: Int = 0,
        val newsTotal: Int = 0,
        val userType: Int = 1,
        val brandId: Int = 0,
        val createTime: Long = 0
    )
}
