/*
 * Parcelable record of one vehicle system's fault data: its identifiers, display number,
 * new-system flag, trouble codes and data streams.
 */
package com.evtavo.diagnosebase.utils.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemFaultCode(var nameId: String, var system: String, var systemUid: String, var displayNo: Int,
                           var isNewSys: Int, var dtcs: List<Dtc>, var datastreams: List<DataStream>):Parcelable {
    /**
     * Writes the fields in JSON shape by hand, e.g. displayNo 3 and isNewSys 1 give
     * "displayNo":3,"isNewSys":1. Strings go between quotes as-is, and the lists add their own
     * toString text.
     */
    override fun toString(): String {
        val sb = StringBuilder("{\"nameId\":\"")
            .append(nameId)
            .append("\",\"system\":\"")
            .append(system)
            .append("\",\"systemUid\":\"")
            .append(systemUid).append("\",\"displayNo\":").append(displayNo).append(",\"isNewSys\":")
            .append(
                isNewSys
            ).append(",\"dtcs\":").append(
                dtcs
            ).append(",\"datastreams\":")
        return sb.append(datastreams).append("}").toString()
    }
}
