/*
 * Holds one data stream reading, its limits and nested sub-streams, read from JSON through Gson.
 */
package com.evtavo.baisc.api.thinkfile.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills the sub-stream list from a "sub" key when "subDataStreams" is absent.
 */
data class DataStream(
    var id: String = "",
    var title: String = "",
    var unit: String = "",
    var value: String = "",
    var time: String = "",
    var max: String = "",
    var min: String = "",
    var normal: Int,
    var normalValue: String,
    @SerializedName(value = "subDataStreams", alternate = ["sub"])
    var subDataStreams: MutableList<SubDataStream>
)
