/*
 * Serializable user record where every field has a default, so absent keys still decode; only
 * fansTotal and isFollow can change after creation.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class FollowUserRecord(
    val avatar: String = "",
    var fansTotal: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val newsTotal: Int = 0,
    var isFollow: Boolean = true,
    val userType: Int = 1,
    val brandId: Int = 0,
)
