/*
 * Serializable data holder pairing a list of CommunityPersionnelRecord items with the same four
 * integer fields: current, pages, size, total.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommunityPersionnelBean(
    val current: Int,
    val pages: Int,
    val records: List<CommunityPersionnelRecord>,
    val size: Int,
    val total: Int
)
