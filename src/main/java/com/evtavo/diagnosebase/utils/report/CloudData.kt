/*
 * Plain mutable holder of five string fields, including a type code.
 */
package com.evtavo.diagnosebase.utils.report

data class CloudData(
    var serialNo: String,
    var type: String,
    var diagnoseNo: String,
    var content: String,
    var bagNo: String
)
