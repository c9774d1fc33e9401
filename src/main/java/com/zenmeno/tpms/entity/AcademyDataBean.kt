/*
 * Holds one downloadable entry with its progress, downloaded flag and local path, and can be
 * passed between Android components as a Parcelable.
 */
package com.zenmeno.tpms.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The SerializedName keys only steer Gson; kotlinx serialization uses the property names, so
 * "name" means fileName under Gson but name under kotlinx.
 */
@Parcelize
@Serializable
data class AcademyDataBean(
    @SerializedName("car_brand_name")
    var name:String="",
    @SerializedName("file")
    var url:String="",
    @SerializedName("progress")
    var progress:Float=0f,
    @SerializedName("downloaded")
    var isDownloaded:Boolean=false,
    @SerializedName("type")
    var type:Int=1,
    @SerializedName("name")
    var fileName:String="",
    @SerializedName("path")
    var path:String=""
): Parcelable
