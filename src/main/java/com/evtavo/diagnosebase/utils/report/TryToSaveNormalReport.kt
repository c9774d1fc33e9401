/*
 * Saves a normal report through the context, then hands the result to the main thread for
 * navigation, the callback and dialog handling.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.withMain

//尝试保存普通诊断报告
suspend fun tryToSaveNormalReport(
    context: Context,
    json: String,
    outerScene: Scene,
    saveSuccessCallback: ((reportId: String) -> Unit)?,
    reportId: String,
    loadDialog: LoadDialog
) {
    try {
        val isSuccess = context.tryToSaveReport(json)
        withMain {
            handleNormalReportSaved(outerScene, reportId, saveSuccessCallback, loadDialog, isSuccess)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withMain { LoadDialog.dismiss(context) }
    }
}
