/*
 * Describes a paged list of records for kotlinx.serialization; every property has a default, so a
 * payload that lacks a key still decodes.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class LikesListBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = emptyList(),
    val size: Int = 0,
    val total: Int = 0

) {
    /**
     * One entry of records; absent keys take the defaults below, which are zero or empty except
     * count and userType, which default to 1.
     */
    @Serializable
    data class Record(
        val avatar: String = "",
        val avatars: List<String> = emptyList(),
        val count: Int = 1,
        val newsUrl:String="",
        val newsFeedId: Long = 0,
        val userName: String = "",
        val points: Int = 0,
        val userId: Int = 0,
        val fileType:Int=0,
        val type: Int = 0,
        val createTime: Long = 0,
        val userType: Int = 1,
        val brandId: Int =0
    )

}
