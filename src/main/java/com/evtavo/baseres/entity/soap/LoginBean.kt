package com.evtavo.baseres.entity.soap

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The soap login answer: the signed-in user and the token that signs later requests.
 */
@Serializable
data class LoginBean(
    @SerializedName("user")
    val user: User,
    @SerializedName("token")
    val token: String
)
