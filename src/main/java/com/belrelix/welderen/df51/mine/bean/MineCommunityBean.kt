/*
 * Holds a serializable list of community records and four integer counters, and can stand wherever
 * a CommunityItem is expected.
 */
package com.belrelix.welderen.df51.mine.bean

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class MineCommunityBean(
    val current: Int,
    val pages: Int,
    val records: ArrayList<MineCommunityRecord>,
    val size: Int,
    val total: Int
) : CommunityItem()
