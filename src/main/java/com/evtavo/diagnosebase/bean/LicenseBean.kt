/*
 * Holds a license reply: code, message, result, success flag and time fields.
 */
package com.evtavo.diagnosebase.bean

data class LicenseBean(
    var appCode: String?,
    var appMesg: String?,
    var result: String?,
    var success: Boolean?,
    var now: String?,
    var nowNumber: String?
)
