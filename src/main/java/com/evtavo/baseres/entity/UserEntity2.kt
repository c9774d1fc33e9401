/*
 * Holds one user record that comes from JSON with snake_case keys, can be serialized with kotlinx,
 * and can be passed between Android components as a Parcelable.
 */
package com.evtavo.baseres.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores Gson's SerializedName, so it reads Kotlin names such as companyId;
 * isTitle and status have no JSON mapping under either library.
 */
@Serializable
@Parcelize
data class UserEntity2(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("company_id") val companyId: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("tel") val tel: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("work_status") val workStatus: Int = 0,
    @SerializedName("total_work_services") val serviceNum: Int = 0,
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("company") var company: Company? = null,
    val isTitle: Boolean = false,
    val status: String = ""
) : Parcelable
