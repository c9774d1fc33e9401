/*
 * Holds the fields named below as strings and integers, readable by Gson and
 * kotlinx.serialization.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization fails when any key is missing. Gson does not
 * call this constructor, so a missing key can leave a non-null property null.
 */
@Serializable
data class SoftBean(
    @SerializedName("downloadLink")
    val downloadLink: String,
    @SerializedName("downloadListLink")
    val downloadListLink: String,
    @SerializedName("fileSize")
    val fileSize: Int,
    @SerializedName("innerVersion")
    val innerVersion: Int,
    @SerializedName("lanId")
    val lanId: String,
    @SerializedName("softName")
    val softName: String,
    @SerializedName("softPackageID")
    val softPackageID: String,
    @SerializedName("versionNo")
    val versionNo: String,
    @SerializedName("diagVehicleType")
    val diagVehicleType: String
)
