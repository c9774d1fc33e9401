/*
 * Declares a single callback that delivers a nullable URL string.
 */
package com.evtavo.diagnosebase.listenter

interface IUploadReportListener {
    fun getUploadReportUrl(url:String?)
}
