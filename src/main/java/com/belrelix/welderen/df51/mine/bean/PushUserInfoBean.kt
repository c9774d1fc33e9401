/*
 * Kotlinx-serializable page of FollowUserRecord entries, plus its current, pages, size and total
 * counters.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class PushUserInfoBean(
    val current: Int,
    val pages: Int,
    val records: List<FollowUserRecord>,
    val size: Int,
    val total: Int
)
