/*
 * Serializable data holder pairing a list of CommunityNewsFeedRecord items with four integer
 * fields: current, pages, size and total.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommunityNewsfeedBean(
    val current: Int,
    val pages: Int,
    val records: List<CommunityNewsFeedRecord>,
    val size: Int,
    val total: Int
)
