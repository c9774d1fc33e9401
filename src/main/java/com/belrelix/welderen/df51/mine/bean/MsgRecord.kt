/*
 * Holds one message record as a serializable value class.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes, yielding an empty string
 * or zero there.
 */
@Serializable
data class MsgRecord(
    val contentDetailRich: String = "",
    val createTime: Long = 0,
    val groupId: Int = 0,
    val id: Int = 0,
    val imgUrl: String = "",
    val state: Int = 0,
    val subTitle: String = "",
    val taskId: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val updateTime: Long = 0
)
