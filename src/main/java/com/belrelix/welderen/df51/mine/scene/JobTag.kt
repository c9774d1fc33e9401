/*
 * Holds a tag name and its selected state, both mutable with defaults.
 */
package com.belrelix.welderen.df51.mine.scene

data class JobTag(
    var tagName: String = "",
    var tagSelect: Boolean = false
)
