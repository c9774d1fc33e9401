/*
 * Holds one fault entry of a report as a mutable, parcelable record whose toString renders it as a
 * JSON-style object string.
 */
package com.evtavo.diagnosebase.utils.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the eight constructor properties.
 */
@Parcelize
data class Dtc(
    var id: String,
    var code: String,
    var faultDescription: String,
    var status: String,
    var showSystem: String,
    var description: String,
    var reason: String,
    var suggestion: String,
) : Parcelable {
    /**
     * The suggestion property is written under the key "suggestions".
     */
    override fun toString() = """{"id":"$id","code":"$code","faultDescription":"${faultDescription}","status":"${status}","showSystem":"$showSystem","description":"$description","reason":"$reason","suggestions":"$suggestion"}"""
}
