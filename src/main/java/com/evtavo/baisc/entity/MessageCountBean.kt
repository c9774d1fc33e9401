/*
 * Carries comment, follower and like counts as a data class that kotlinx.serialization can
 * serialize.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class MessageCountBean(
    val commentCount: Int,
    val followerCount: Int,
    val likedCount: Int
)
