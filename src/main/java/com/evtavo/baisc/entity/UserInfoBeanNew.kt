/*
 * Serializable user record: avatar, email and name default to empty strings, but id must always be
 * supplied.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoBeanNew(
    val avatar: String = "",
    val email: String = "",
    val name: String = "",
    val id: Int
)
