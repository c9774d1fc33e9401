/*
 * Gson model for one item of a JSON reply, with each field bound to its SerializedName key.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson may leave these non-null fields null when a key is absent.
 */
data class Data(
    @SerializedName("datastreams")
    val datastreams: List<Datastream>,
    @SerializedName("displayNo")
    val displayNo: Int,
    @SerializedName("dtcs")
    val dtcs: List<Dtc>,
    @SerializedName("isNewSys")
    val isNewSys: Int,
    @SerializedName("nameId")
    val nameId: String,
    @SerializedName("system")
    val system: String,
    @SerializedName("systemUid")
    val systemUid: String
)
