/*
 * Serializable record of a user's social authentication state; fields with defaults may be absent
 * when decoding.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class SocialAuthenticationBean(
    val createTime: Long = 0L,
    val socialData: String = "",
    val state: Int = 0,
    val updateTime: Long = 0L,
    val userId: Int = 0
)
