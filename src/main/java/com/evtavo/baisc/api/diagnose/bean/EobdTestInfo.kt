/*
 * Mutable record of one EOBD test result: vehicle identifiers, connection errors, fault light,
 * readiness items and mileage, where connState and testOk default to true.
 */
package com.evtavo.baisc.api.diagnose.bean

data class EobdTestInfo(
    var vinCode: String? = null,
    var plate: String? = null,
    var calId: String? = null,
    var cvn: String? = null,
    var faultResult: Boolean = false,
    var connState: Boolean = true,
    var connErrors: List<ObdConnError>? = null,
    var faultLightState: Boolean = false,
    var hasUnReadyItem: Boolean = false,
    var readyItems: List<ObdReadyItem>? = null,
    var mileage: String? = null,
    var unit: String? = null,
    var testOk: Boolean = true,
)
