/*
 * Records diagnosis sessions and reports: starts and finishes a session, saves EOBD and general
 * reports in suspend calls with optional completion callbacks, updates report URLs and local
 * reports, deletes reports or all report and file tables, and saves screenshots during diagnosis.
 */
package com.evtavo.diagserver.server

interface ThinkFileService {
    /**
     * 开始诊断
     */
    fun startDiagnose(sn: String, softPackageId: String, version: String)
    /**
     * This overload also takes an explicit start time string.
     */
    fun startDiagnose(sn:String, softPackageId:String,version:String,startTime:String)

    /**
     * 结束诊断
     */
    fun finishDiagnose(dataJson:String,endTime:String)

    /**
     * The callback defaults to null, so callers may skip it; when given, it receives the success
     * flag and the local full path of the saved report.
     */
    suspend fun saveEobdReport(eobdItemBeanJson: String,
                               callback: ((success: Boolean, localFullPath: String) -> Unit)? = null)

    /**
     * 保存报告
     */
    suspend fun saveReport(reportJson: String,
                 saveTime: String,
                 callback: ((isSuccess: Boolean) -> Unit)? = null): Boolean


    /**
     * 更新报告url
     */
    fun updateReportUrlWhenUploadSuccess(reportId: String, dataJson: String)

    /*更新本地报告*/
    fun updateLocalReport()

    /**
     * 根据 Id 删除 个人中心的数据，是否存在，如果有则删除本地和数据库，如果否则 直接返回
     */
    fun removeReportById(reportId: Long): Boolean

    /**
     * 删除所有的report表，包括文件
     */
    fun deleteAllThinkReport()

    /**
     * 删除所有Thinkfile表，包括文件
     */
    fun deleteAllThinkFile()


    /**
     * 诊断过程中保存截图
     */
    fun saveScreenshotWhenDiagnose(path: String)
}
