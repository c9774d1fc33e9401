package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * The user's profile base: bio, background image, the store brand and the three certification
 * states ("2" or empty means not certified).
 */
@Serializable
data class UserBaseInfoBean(
    var bio: String = "",
    var bg: String? = null,
    var brandId: Int = 0,
    var carOwnerAuth: String? = null,
    var technicianAuth: String? = null,
    var socialAuth: String? = null
)
