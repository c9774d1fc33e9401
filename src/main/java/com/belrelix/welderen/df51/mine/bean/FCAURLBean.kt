/*
 * Serializable holder of a url plus a mutable integer type defaulting to -1.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class FCAURLBean(
    val url: String,
    var type: Int = -1
)
