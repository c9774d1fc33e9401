/*
 * Report record pairing type, repair state and creation time with nullable JSON.
 */
package com.evtavo.thinkfile.entity

data class FaultCodeToHtml(
    var reportType: Int?,
    var repairState: Int,
    var createTime: String,
    var json: String?
)
