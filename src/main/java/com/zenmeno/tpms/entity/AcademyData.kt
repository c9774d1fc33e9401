/*
 * Holds one page of academy records parsed by Gson, with the JSON key "rows" mapped to data,
 * alongside the page number and total.
 */
package com.zenmeno.tpms.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code for Android.
 */
@Serializable
@Parcelize
data class AcademyData(
    @SerializedName("rows")
    val data: List<AcademyDataBean>,
    @SerializedName("currentPage")
    val currentPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
) : Parcelable
