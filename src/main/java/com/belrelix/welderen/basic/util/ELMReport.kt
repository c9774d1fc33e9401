/*
 * Holds the fields of one report as mutable properties with no logic of their own, each starting
 * as an empty string, UNDEFINED or true, so a fresh instance has no null fields; the class is open
 * so other types can extend it.
 */
package com.belrelix.welderen.basic.util

import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType

open class ELMReport {
    var id: String = ""
    var reportName: String = ""
    var reportTime: String = ""
    var reportType = ThinkReportType.UNDEFINED
    var sn: String = ""
    var version: String = ""
    var customer: String = ""
    var tester: String = ""
    var vin: String = ""
    var brand: String = ""
    var model: String = ""
    var year: String = ""
    var displacement: String = ""
    var dataJson: String = ""
    var dataVersion: String = ""
    var mileUnit: String = ""
    var mileage: String = ""
    var plate: String = ""
    var softPackageId: String = ""
    var repairState = RepairState.UNDEFINED
    var userId: String = ""
    var isShowH5 = true
    var isShoBottomBar = true
}
