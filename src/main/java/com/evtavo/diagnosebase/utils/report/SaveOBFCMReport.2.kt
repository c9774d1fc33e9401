/*
 * Saves the OBFCM report JSON through tryToSaveReport. Then, on the main thread, it either opens
 * the ThinkFile app for a pdf, with the report ID added as a "reportId" intent extra, or logs an
 * error.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.server.startThinkFileAppActivity

/**
 * 保存OBFCM报告的逻辑
 * 保存成功时打开pdf文件，失败时打印日志
 */
suspend fun saveOBFCMReport(context: Context,
                            reportJson: String,
                            scene: Scene,
                            reportId: String) {

    val isSaveSuccess = tryToSaveReport(context, reportJson)

    // The save result is only acted on inside withMain, so the activity start and the log call run
    // on the main thread.
    withMain {
        if (isSaveSuccess) {
            startThinkFileAppActivity(scene, "pdf") {
                putReportIdExtra(reportId)
            }
        } else {
            LogUtils.eTag("Report", "保存失败")
        }
    }
}

private fun Intent.putReportIdExtra(reportId: String) {
    this.putExtra("reportId", reportId)
}
