/*
 * Holds one gas station's four fuel prices, name, duration and distance as mutable strings that
 * Gson maps from JSON.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps "--" for
 * any price the JSON omits.
 */
data class GasStationSortBean(
    @SerializedName("DIESEL")
    var dIESEL: String = "--",
    @SerializedName("languageCode")
    var languageCode: String = "",
    @SerializedName("MIDGRADE")
    var mIDGRADE: String = "--",
    @SerializedName("PREMIUM")
    var pREMIUM: String = "--",
    @SerializedName("REGULAR_UNLEADED")
    var rEGULARUNLEADED: String = "--",
    @SerializedName("stationName")
    var stationName: String = "",
    @SerializedName("duration")
    var duration: String = "",
    @SerializedName("distance")
    var distance: String = ""
) {
}
