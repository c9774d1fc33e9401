/*
 * Holds one page of topic search results, decoded with kotlinx.serialization, where every field
 * has a default so absent JSON keys decode without error.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * The records list is a mutable var, so callers can replace or edit the page's entries after
 * decoding.
 */
@Serializable
data class SearchTopicBean(
    val current: Int = 0,
    val pages: Int = 0,
    var records: MutableList<Record> = arrayListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * needCreateTopic defaults to false, marking whether a topic should be created for this
     * record.
     */
    @Serializable
    data class Record(
        val createTime: String = "",
        val id: Int = 0,
        val topicName: String = "",
        val updateTime: String = "",
        val userRefCount: Int = 0,

        val needCreateTopic: Boolean = false,//是否需要创造一个话题
    )
}
