/*
 * Finishes a normal report save: success opens the "report" file activity carrying the id and then
 * notifies the caller, and both outcomes close the loading dialog.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.evtavo.diagnosebase.server.startThinkFileAppActivity

/**
 * Both the normal and the PDF launches put the id under this same "reportId" extra key.
 */
fun putReportIdExtra(reportId: String, intent: Intent) {
    intent.putExtra("reportId", reportId)
}

//普通报告保存完毕
fun handleNormalReportSaved(
    scene: Scene, reportId: String, saveSuccessCallback: ((reportId: String) -> Unit)?, loadDialog: LoadDialog, isSuccess: Boolean
) {
    if (isSuccess) {
        scene.startThinkFileAppActivity("report") { intent -> putReportIdExtra(reportId, intent) }
        saveSuccessCallback?.invoke(reportId)
        LoadDialog.dismiss(scene.sceneContext)
    } else {
        LoadDialog.dismiss(scene.sceneContext)
        LogUtils.eTag("Report", "保存失败")
    }
}
