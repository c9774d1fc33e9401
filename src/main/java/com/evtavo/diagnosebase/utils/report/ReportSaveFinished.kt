/*
 * Logs a save result and, on success, opens the PDF scene for the report.
 */
package com.evtavo.diagnosebase.utils.report

import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//报告保存完成
fun onSaveFinished(scene: Scene, reportId: String, isSuccess: Boolean) {
    LogUtils.dTag("Report", "saveFinish,isSuccess:$isSuccess")
    if (isSuccess) {
        try {
            // Scene navigation is posted to the main dispatcher; the catch covers only the launch
            // call, not errors raised later inside the coroutine.
            CoroutineScope(Dispatchers.Main).launch { openPdfFileScene(scene, reportId) }
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
    }
}
