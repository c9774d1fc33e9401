/*
 * Holds one user's profile as a serializable record. Every field has a default of an empty string,
 * zero or false, so kotlinx.serialization can decode input that leaves any key out. A hand-written
 * toString replaces the one generated for the data class.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * The property names serve as the serialized keys as they stand, so snake_case and camelCase keys
 * are both expected.
 */
@Serializable
data class UserDetailBean(
    val avatar: String = "",
    val bg: String = "",
    val bio: String = "",
    val birthday: String = "",
    val contact_way: String = "",
    val created_at: String = "",
    val device_number: Int = 0,
    val email: String = "",
    val invite_code: String = "",
    val job: String = "",
    val location: String = "",
    val name: String = "",
    val phone: String = "",
    val set_password: Boolean = false,
    val sex: String = "",
    val share_email: String = "",
    val usable_integral: Int = 0,
    val user_id: Int = 0,
    val vip_time: String = "",
    val isFollow: Int = 0,
    val brandBrief: String = "",
    val goodsNum: Int = 0
) {
    /**
     * The output covers fields from avatar through vip_time only: isFollow, brandBrief and
     * goodsNum are left out. vip_time is printed without the quotes given to the other strings.
     */
    override fun toString(): String {
        return "UserDetailBean(avatar='$avatar', bg='$bg', bio='$bio', birthday='$birthday', " +
            "contact_way='$contact_way', created_at='$created_at', device_number=$device_number, " +
            "email='$email', invite_code='$invite_code', job='$job', location='$location', " +
            "name='$name', phone='$phone', set_password=$set_password, sex='$sex', " +
            "share_email='$share_email', usable_integral=$usable_integral, user_id=$user_id, " +
            "vip_time=$vip_time)"
    }
}
