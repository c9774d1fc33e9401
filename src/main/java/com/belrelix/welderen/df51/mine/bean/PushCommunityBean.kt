package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

// 推送社区
@Serializable
data class PushCommunityBean(
    val current: Int,
    val pages: Int, //  总页数
    val records: List<MineCommunityRecord>,
    val size: Int,
    val total: Int //  总条数
): CommunityItem()
