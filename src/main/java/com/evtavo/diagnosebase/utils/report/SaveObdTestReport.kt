/*
 * Saves an OBD test report in two ways: through the file service, whose callback opens the PDF
 * scene, or through the context, after which the main thread launches the "pdf" file activity.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import android.content.Intent
import com.bytedance.scene.Scene
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.server.startThinkFileAppActivity
import com.evtavo.diagserver.server.ThinkFileService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//保存obd测试报告
suspend fun saveObdTestReport(
    thinkFileService: ThinkFileService,
    json: String, outerScene: Scene, reportId: String
) {
    // Uses the same default-locale timestamp format as the OBFCM save.
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    thinkFileService.saveReport(
        json,
        time
    ) { isSuccess -> onSaveFinished(outerScene, reportId, isSuccess) }
}

/**
 * 保存OBD测试报告的逻辑
 * 保存成功时打开pdf文件
 */
suspend fun saveObdTestReport(
    context: Context,
    obdTestInfoJson: String,
    scene: Scene,
    reportId: String
) {

    val isSaveSuccess = context.tryToSaveReport(obdTestInfoJson)

    withMain {
        // A failed save does nothing further here, and a missing class during the launch is
        // printed rather than thrown.
        if (isSaveSuccess) {
            try {
                scene.startThinkFileAppActivity("pdf") {
                    putReportIdExtra(reportId, it)
                }
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }
        }
    }
}
