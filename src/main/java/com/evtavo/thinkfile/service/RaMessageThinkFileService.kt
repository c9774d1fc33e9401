/*
 * Declares the suspend operations, on top of IRaMessageInterface, for handling think reports and
 * files. They cover saving, listing, fetching and removing reports, looking up car info by vin,
 * marking the start and finish of a diagnosis, share callbacks, and bulk deletion. Results come
 * back as Boolean flags or Strings, while chooseCustomerResult and the share callbacks return
 * nothing.
 */
package com.evtavo.thinkfile.service

import com.melbevan.IRaMessageInterface

interface RaMessageThinkFileService : IRaMessageInterface {
    suspend fun removeReportById(reportId: Long): Boolean
    suspend fun saveReport(reportJson: String): Boolean
    suspend fun getThinkReportList(softPackageId: String, vin: String): String

    suspend fun getCarInfoByVin(vin: String): String

    suspend fun updateLocalReport(): Boolean
    suspend fun chooseCustomerResult(customerJson: String)
    suspend fun shareStartCallback()
    suspend fun shareFinishCallback(isShareSuccess: Boolean)
    suspend fun startDiagnose(
        sn: String,
        softPackageId: String,
        version: String = ""
    ): Boolean
    suspend fun finishDiagnose(dataJson: String): Boolean
    suspend fun updateReportUrlWhenUploadSuccess(reportId: String, dataJson: String): Boolean

    suspend fun getThinkReportByReportId(reportId: String): String

    suspend fun deleteAllThinkReport(): Boolean

    suspend fun deleteAllThinkFile(): Boolean
}
