/*
 * Holds one fault code record with its description and status, read from JSON through Gson.
 */
package com.evtavo.baisc.api.thinkfile.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson also accepts the fault description under a "description" key.
 */
data class Dtc(
    var id: String,
    var code: String,
    @SerializedName(value = "faultDescription", alternate = ["description"])
    var faultDescription: String,
    var status: String,
    var showSystem:String
)
