/*
 * Two overloads save an OBFCM report: one hands the JSON and a timestamp to the file service and
 * opens the PDF scene from its callback, and the other saves through the context and then, on the
 * main thread, launches the "pdf" file activity or logs the failure.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.server.startThinkFileAppActivity
import com.evtavo.diagserver.server.ThinkFileService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//保存OBFCM报告
suspend fun saveOBFCMReport(
    thinkFileService: ThinkFileService,
    json: String, outerScene: Scene, reportId: String
) {
    // Formats the current time in the default locale as year-month-day hour:minute:second.
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    thinkFileService.saveReport(
        json,
        time
    ) { isSuccess -> onSaveFinished(outerScene, reportId, isSuccess) }
}

/**
 * 保存OBFCM报告的逻辑
 * 保存成功时打开pdf文件，失败时打印日志
 */
suspend fun saveOBFCMReport(context: Context,
                            reportJson: String,
                            scene: Scene,
                            reportId: String) {

    // The save result is computed before the thread switch, so the UI step only sees a finished
    // Boolean.
    val isSaveSuccess = context.tryToSaveReport(reportJson)

    withMain {
        if (isSaveSuccess) {
            scene.startThinkFileAppActivity("pdf") {
                putReportIdExtra(reportId, it)
            }
        } else {
            LogUtils.eTag("Report", "保存失败")
        }
    }
}
