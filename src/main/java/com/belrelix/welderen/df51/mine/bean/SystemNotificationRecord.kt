/*
 * Holds one system notification record as immutable values for kotlinx.serialization to encode and
 * decode, keeping times as unparsed strings and states and types as raw integers.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key gives 0 or an empty string
 * instead of failing.
 */
@Serializable
data class SystemNotificationRecord(
    val createId: Int = 0,
    val createName: String = "",
    val createTime: String = "",
    val id: Int = 0,
    val insideImgUrl: String = "",
    val insideImgUrlLink: String = "",
    val insideTitle: String = "",
    val msgContentDetailRich: String = "",
    val msgImgUrl: String = "",
    val msgSubTitle: String = "",
    val msgTitle: String = "",
    val outsideContentDetail: String = "",
    val outsideImgUrl: String = "",
    val outsideLinkContent: String = "",
    val outsideMsgLink: String = "",
    val outsideTitle: String = "",
    val pushInfoName: String = "",
    val pushState: Int = 0,
    val pushTime: String = "",
    val pushType: Int = 0,
    val sendCondition: Int = 0,
    val sendFunc: String = "",
    val state: String = "",
    val updateId: String = "",
    val updateName: String = "",
    val updateTime: String = "",
)
