/*
 * Wraps one Data record in a response envelope with integer code, message string and integer time,
 * read by Gson names.
 */
package com.evtavo.baisc.entity

import com.google.gson.annotations.SerializedName

data class AgreementBean1(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("time")
    val time: Int
)
