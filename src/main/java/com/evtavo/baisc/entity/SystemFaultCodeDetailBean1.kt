/*
 * Wraps a list of fault-code records that Gson can decode through the @SerializedName keys and
 * kotlinx.serialization can also decode; every field has a default, so a missing list decodes as
 * empty.
 */
package com.evtavo.baisc.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SystemFaultCodeDetailBean1(
    @SerializedName("list")
    val list: List<SystemFaultCodeDetailBean> = emptyList()
) {
    /**
     * Only description is nullable, so kotlinx.serialization accepts a JSON null there but rejects
     * one for the other fields, which take their defaults when absent.
     */
    @Serializable
    data class SystemFaultCodeDetailBean(
        @SerializedName("carBrand")
        val carBrand: String = "",
        @SerializedName("define")
        val define: String = "",
        @SerializedName("description")
        val description: String? = "Manufacturer defined",
        @SerializedName("faultCode")
        val faultCode: String = "",
        @SerializedName("reason")
        val reason: String = "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT",
        @SerializedName("repairSuggestions")
        val repairSuggestions: String = "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT"
    )
}
