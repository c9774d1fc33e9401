/*
 * Avatar metadata readable by both Gson and kotlinx.serialization; only url has a default, so
 * callers may omit it.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    @SerializedName("mime")
    val mime: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("url")
    val url: String = "",
    val vendor: String
)
