package com.evtavo.diagnosebase.utils.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable holder for the five string fields of one sub data stream entry; toString formats them
 * as a brace-delimited key/value text with the values inserted unescaped.
 */
@Parcelize
data class SubDataStream(
    var subId: String,
    var subTitle: String,
    var subUnit: String,
    var subValue: String,
    var subTime: String
) : Parcelable {
    override fun toString(): String {
        return "{\"subId\":\"$subId\",subTitle:\"$subTitle\",subUnit:\"$subUnit\",\"subValue\":\"$subValue\",\"subTime\":\"$subTime\"}"
    }
}
