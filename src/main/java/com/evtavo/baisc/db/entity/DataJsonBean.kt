/*
 * Gson root of the JSON reply: a Data list plus reportUrl.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

data class DataJsonBean(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("reportUrl")
    val reportUrl: String
)
