/*
 * Holds one fault-code record that Gson reads from JSON, with all eight fields as non-null
 * strings.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

data class Dtc(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("faultDescription")
    val faultDescription: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("showSystem")
    val showSystem: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("suggestions")
    val suggestions: String
)
