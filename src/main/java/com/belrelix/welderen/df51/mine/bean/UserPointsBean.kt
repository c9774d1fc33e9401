package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * The user's points and reputation (the "quantum" that unlocks medals).
 */
@Serializable
data class UserPointsBean(
    var points: Int = 0,
    var reputations: Int = 0
)
