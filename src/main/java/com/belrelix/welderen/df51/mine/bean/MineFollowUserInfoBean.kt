/*
 * Serializable page of FollowUserRecord entries, carried with the current, pages, size and total
 * integers; every property must be present when decoding.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class MineFollowUserInfoBean(
    val current: Int,
    val pages: Int,
    val records: List<FollowUserRecord>,
    val size: Int,
    val total: Int
)
