/*
 * Holds one firmware package record parsed from JSON; size and update time stay as text.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Under Gson the key "VersionNO" fills versionNO; kotlinx serialization matches property names.
 */
@Serializable
data class FirmwareBean(
    @SerializedName("fileSize")
    val fileSize: String,
    @SerializedName("lanId")
    val lanId: Int,
    @SerializedName("softName")
    val softName: String,
    @SerializedName("softPackageID")
    val softPackageID: Int,
    @SerializedName("softUpdateTime")
    val softUpdateTime: String,
    @SerializedName("versionDetailId")
    val versionDetailId: Int,
    @SerializedName("VersionNO")
    val versionNO: String
)
