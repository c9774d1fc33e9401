/*
 * Data class of two mutable strings, so equality, hashing and copy come from its two fields.
 */
package com.belrelix.welderen.df51.mine.scene.message

data class SocialData(
    var socialName: String="",
    var userName: String=""
)
