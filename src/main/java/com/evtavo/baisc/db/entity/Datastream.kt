/*
 * Holds one data stream record that Gson parses from JSON. Each property is bound to its JSON key
 * by @SerializedName, and subDataStreams elements stay untyped.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

data class Datastream(
    @SerializedName("id")
    val id: String,
    @SerializedName("subDataStreams")
    val subDataStreams: List<Any>,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("value")
    val value: String
)
