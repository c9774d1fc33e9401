/*
 * Serializable wrapper for one string; t has no default, so serialized input must supply it.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class RegisterBean(
    val t: String
) {
    override fun toString(): String {
        return "RegisterBean(t=$t)"
    }
}
