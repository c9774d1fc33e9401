/*
 * Declares report and diagnosis operations that take explicit times such as saveTime, startTime
 * and endTime. Only saveReport, getThinkReportList and saveEobdReport suspend.
 */
package com.evtavo.thinkfile.service

interface ThinkFileService {
    fun removeReportById(reportId: Long): Boolean

    suspend fun saveReport(
        reportJson: String,
        saveTime: String,
        callback: ((result: Boolean) -> Unit)? = null
    ): Boolean
    suspend fun getThinkReportList(softPackageId: String, vin: String): String

    fun updateLocalReport()

    fun startDiagnose(
        sn: String,
        softPackageId: String,
        version: String = "",
        startTime: String
    )


    fun finishDiagnose(dataJson: String, endTime: String)

    fun updateReportUrlWhenUploadSuccess(reportId: String, dataJson: String)

    /**
     * Returns nothing, so the optional callback is the only way to get the outcome: a success flag
     * plus a String.
     */
    suspend fun saveEobdReport(
        eobdItemBeanJson: String,
        callback: ((result: Boolean, json: String) -> Unit)? = null
    )

    fun saveScreenshotWhenDiagnose(path: String)

    fun deleteAllThinkReport()

    fun deleteAllThinkFile()
}
