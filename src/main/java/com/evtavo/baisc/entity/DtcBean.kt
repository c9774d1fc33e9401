/*
 * Models a list of vehicle fault-code records that Gson and kotlinx.serialization both read using
 * the same JSON keys, and that java.io.Serializable can pass along.
 */
package com.evtavo.baisc.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * With the empty-list default, a missing "list" key decodes to no records.
 */
@Serializable
data class DtcBean(
    @SerializedName("list") val list: List<data1> = emptyList(),
) : java.io.Serializable {
    /**
     * Only define and faultCode are var, so only they can be reassigned after decoding; every
     * field defaults to an empty string.
     */
    @Serializable
    data class data1(
        @SerializedName("carBrand") val carBrand: String = "",
        @SerializedName("define") var define: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("faultCode") var faultCode: String = "",
        @SerializedName("reason") val reason: String = "",
        @SerializedName("repairSuggestions") val repairSuggestions: String = ""
    ) : java.io.Serializable
}
