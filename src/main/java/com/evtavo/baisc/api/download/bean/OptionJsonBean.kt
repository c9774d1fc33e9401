/*
 * Wraps one info string, empty by default, for Kotlin serialization.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class OptionJsonBean(
    var info: String = ""
)
