/*
 * Holds one record of string content with integer id and type, mapped by Gson names and kotlinx
 * serialization.
 */
package com.evtavo.baisc.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerializedName("content")
    val content: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int
)
