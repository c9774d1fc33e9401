package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input fall back to 0.
 */
@Serializable
data class VerifyData(
    var interval: Int = 0,
    var t: Int = 0
) {
    // Only the interval is shown in the string form
    override fun toString(): String = "VerifyData(interval=$interval)"
}
