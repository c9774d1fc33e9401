/*
 * Carries a list of fault codes and a report URL, serialized by kotlinx.serialization or rendered
 * as JSON-like text by toString.
 */
package com.evtavo.diagnosebase.bean

import com.evtavo.diagnosebase.utils.report.SystemFaultCode

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UploadReportDetailsBean(
    var data: List<@Contextual SystemFaultCode> = emptyList(),
    var reportUrl: String = "",
) {
    // JSON-like text used when the bean is uploaded
    override fun toString(): String {
        // The list part comes from List.toString, so each element appears as its own toString
        // output.
        return "{\"data\":" + data + ",\"reportUrl\":\"" + reportUrl + "\"}"
    }
}
