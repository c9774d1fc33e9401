/*
 * Holds one profile record (avatar, bio, counts, job, name and more) that kotlinx.serialization
 * maps to and from JSON, each property bound to the key in its SerialName.
 */
package com.example.home_bbs_module.bean

/**
 * Every property has a default, so a JSON object missing any of these keys still decodes, and each
 * missing field reads as an empty string or zero.
 */
@kotlinx.serialization.Serializable
data class CommunityPersionnelRecord(
    @kotlinx.serialization.SerialName("avatar")
    val avatar: String = "",
    @kotlinx.serialization.SerialName("bio")
    val bio: String = "",
    @kotlinx.serialization.SerialName("birthday")
    val birthday: String = "",
    @kotlinx.serialization.SerialName("email")
    val email: String = "",
    @kotlinx.serialization.SerialName("fansTotal")
    val fansTotal: Int = 0,
    @kotlinx.serialization.SerialName("id")
    val id: Int = 0,
    @kotlinx.serialization.SerialName("job")
    val job: String = "",
    @kotlinx.serialization.SerialName("name")
    val name: String = "",
    @kotlinx.serialization.SerialName("newsTotal")
    val newsTotal: Int = 0,
    @kotlinx.serialization.SerialName("sex")
    val sex: String = ""
)
