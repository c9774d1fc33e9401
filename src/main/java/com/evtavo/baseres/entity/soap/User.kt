/*
 * Holds one user's profile record, readable by two serialization libraries. Gson maps each
 * snake_case JSON key to its camelCase property through @SerializedName. kotlinx.serialization
 * ignores those annotations and uses the Kotlin property names, such as faceUrl, as keys.
 */
package com.evtavo.baseres.entity.soap

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String with no default, flags and times included. With kotlinx,
 * decoding fails if any key is missing. Gson builds the object without calling this constructor,
 * so a missing key leaves that field null.
 */
@Serializable
data class User(
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("face_url")
    val faceUrl: String,
    @SerializedName("is_365")
    val is365: String,
    @SerializedName("is_agree_clause")
    val isAgreeClause: String,
    @SerializedName("is_bind_email")
    val isBindEmail: String,
    @SerializedName("is_bind_mobile")
    val isBindMobile: String,
    @SerializedName("is_pwd")
    val isPwd: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("nation_id")
    val nationId: String,
    @SerializedName("nick_name")
    val nickName: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("reg_source")
    val regSource: String,
    @SerializedName("reg_zone")
    val regZone: String,
    @SerializedName("roles")
    val roles: String,
    @SerializedName("set_face_time")
    val setFaceTime: String,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("tech_status")
    val techStatus: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String
)
