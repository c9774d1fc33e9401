/*
 * Describes an available firmware update (download URL, license, size, version), with Gson and
 * kotlinx.serialization mapping the same JSON keys.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NewFirmwareBean (
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("license")
    val license: String,
    @SerializedName("softSize")
    val softSize : Int,
    @SerializedName("version")
    val version: String
)
