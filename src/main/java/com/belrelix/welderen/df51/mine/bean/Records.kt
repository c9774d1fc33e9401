/*
 * Carries five integer counts as a kotlinx-serializable value; each defaults to 0, so absent
 * fields decode as zero.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class Records(
    val communityCount: Int = 0,
    val fansCount: Int = 0,
    val followerCount: Int = 0,
    val likedCount: Int = 0,
    val newsCount: Int = 0
) {
    /**
     * Prints every field by name and value.
     */
    override fun toString(): String {
        return "Records(communityCount=$communityCount, fansCount=$fansCount, followerCount=$followerCount, likedCount=$likedCount, newsCount=$newsCount)"
    }
}
