/*
 * A Gson-mapped record of one value with its title, unit, time and bounds. Each of the first four
 * fields reads either its prefixed key or a short alternate, such as "id" or "value".
 */
package com.evtavo.baisc.api.thinkfile.bean

import com.google.gson.annotations.SerializedName

data class SubDataStream(
    @SerializedName(value = "subId", alternate = ["id"])
    var subId: String = "",
    @SerializedName(value = "subTitle", alternate = ["title"])
    var subTitle: String = "",
    @SerializedName(value = "subUnit", alternate = ["unit"])
    var subUnit: String = "",
    @SerializedName(value = "subValue", alternate = ["value"])
    var subValue: String = "",
    var subTime: String = "",
    var max: String = "",
    var min: String = "",
    var monitorId: String = "",
    var normal: Int,
)
