/*
 * Uses the same save-then-open flow as the OBFCM report, but logs nothing when the save fails.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import android.content.Intent
import com.bytedance.scene.Scene
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.server.startThinkFileAppActivity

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

    val isSaveSuccess = tryToSaveReport(context, obdTestInfoJson)

    withMain {
        if (isSaveSuccess) {
            try {
                startThinkFileAppActivity(
                    scene, "pdf"
                ) {
                    putReportIdExtra(reportId)
                }
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }
        }
    }
}

private fun Intent.putReportIdExtra(reportId: String) {
    this.putExtra("reportId", reportId)
}
