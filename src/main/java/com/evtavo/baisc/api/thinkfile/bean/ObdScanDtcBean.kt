/*
 * Wraps one DTC list, empty by default when built in Kotlin.
 */
package com.evtavo.baisc.api.thinkfile.bean

data class ObdScanDtcBean(var dtcs: List<Dtc> = mutableListOf())
