/*
 * Holds a company's id, name and slug under Gson key names, and is Parcelable so it can be passed
 * between Android components.
 */
package com.evtavo.baseres.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Company(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",

    @SerializedName("slug")
    var slug: String = ""
):Parcelable {
    companion object
}
