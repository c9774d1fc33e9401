/*
 * Holds five nullable values; with no defaults, the constructor needs all five passed.
 */
package com.evtavo.diagnosebase.bean

data class UploadIoTestBean(
    var appCode: String?,
    var appMesg: String?,
    var success: Boolean?,
    var now: String?,
    var nowNumber: String?,
)
