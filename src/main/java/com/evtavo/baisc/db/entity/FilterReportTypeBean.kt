/*
 * Pairs a report type with a checked flag, defaulting to UNDEFINED and unchecked.
 */
package com.evtavo.baisc.db.entity

import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType

data class FilterReportTypeBean(
    var reportType: ThinkReportType = ThinkReportType.UNDEFINED,
    var isCheck: Boolean = false
) {

}
