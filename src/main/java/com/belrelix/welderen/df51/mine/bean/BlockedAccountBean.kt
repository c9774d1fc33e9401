package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * 被封禁的用户
 */
@Serializable
data class BlockedAccountBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
)
