/*
 * Generic response wrapper. Gson maps data from "data" or "result", code from "code" or "appCode",
 * and msg from "msg", "message" or "appMesg".
 */
package com.evtavo.baisc.base.core.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BaseBean<T>(
    @Expose
    @SerializedName(value = "data", alternate = ["result"])
    var data: T? = null,
    @Expose
    @SerializedName(value = "code", alternate = ["appCode"])
    var code: Int = 0,
    @Expose
    @SerializedName(value = "msg", alternate = ["message", "appMesg"])
    var msg: String = "",
    var time: Long = 0
)
