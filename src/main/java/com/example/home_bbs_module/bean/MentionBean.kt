/*
 * Holds one page of mention records decoded by kotlinx.serialization, with paging counters around
 * the list of Record entries.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes to zero, empty text or an empty
 * list.
 */
@Serializable
data class MentionBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = listOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * userType defaults to 1, while every other numeric field defaults to 0.
     */
    @Serializable
    data class Record(
        val avatar: String = "",
        val commentContent: String = "",
        val commentContentUrl: String = "",
        val content: String = "",
        val contentType: Int = 0,
        val createTime: Long = 0,
        val fileType: Int = 0,
        val id: Long = 0,
        val type: Int = 0,
        val newsFeedId: Long = 0,
        val groupId: Long = 0,
        val newsUrl: String = "",
        val userId: Int = 0,
        val userName: String = "",
        val commentUrl: String = "",
        val userType:Int=1,
        val brandId:Int=0,
        val mention:Int=0
    )
}
