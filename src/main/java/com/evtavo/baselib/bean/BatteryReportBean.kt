/*
 * Holds one battery report entry: its file name, state, time and the BatteryResult it refers to.
 */
package com.evtavo.baselib.bean

data class BatteryReportBean (

    var fileName: String,

    var state: String,

    var time: String,

    var result: BatteryResult ,

)
