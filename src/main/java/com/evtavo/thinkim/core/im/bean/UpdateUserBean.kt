package com.evtavo.thinkim.core.im.bean

/**
 * The profile sent to the IM server in a userInfoUpdate frame after login.
 */
data class UpdateUserBean(
    val user_name: String?,
    val avatar: String?,
    val email: String?,
    val phone: String?,
    val sn: String?
)
