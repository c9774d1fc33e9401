/*
 * Holds one city record with its country, region and state ids, each field defaulting to an empty
 * string.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys and kotlinx.serialization uses the property names, which
 * match here.
 */
@Serializable
data class CityListItemBean(
    @SerializedName("cityEnName")
    var cityEnName: String="",

    @SerializedName("countryId")
    var countryId: String="",


    @SerializedName("id")
    var id: String="",

    @SerializedName("regionId")
    var regionId: String="",

    @SerializedName("stateId")
    var stateId: String=""
)
