/*
 * Holds a user's profile as a serializable data class, each field defaulting to empty text or
 * zero.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding input that lacks a key uses that default instead
 * of failing.
 */
@Serializable
data class UserInfoBean (
    val avatar: String = "",
    val bg: String = "",
    val bio: String = "",
    val birthday: String = "",
    val email: String = "",
    val fansTotal: Int = 0,
    val job: String = "",
    val name: String = "",
    val newsTotal: Int = 0,
    val phone: String = "",
    val set_password: String = "",
    val sex: String = "",
    val share_email: String = "",
    val user_id: Int = 0
)
