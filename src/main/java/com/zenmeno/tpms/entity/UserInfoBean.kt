/*
 * Serializable profile record; every field defaults to an empty string when its key is absent.
 */
package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoBean(
    val bio: String="",
    val name: String="",
    val phone: String="",
    val avatar: String=""
)
