/*
 * Record of id, image, version and multiChannel, mapped by Gson names and kotlinx.serialization.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults; multiChannel defaults to true.
 */
@Serializable
data class BaseInfoBean(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("image") val image: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("multiChannel") val multiChannel: Boolean = true
)
