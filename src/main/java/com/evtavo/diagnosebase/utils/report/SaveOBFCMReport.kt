package com.evtavo.diagnosebase.utils.report

import com.bytedance.scene.Scene
import com.evtavo.diagserver.server.ThinkFileService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//保存OBFCM报告
suspend fun saveOBFCMReport(
    thinkFileService: ThinkFileService,
    json: String, outerScene: Scene, reportId: String
) {
    // Save time uses the device's default time zone and locale, to whole seconds.
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    // The PDF scene opens only when the callback reports success.
    thinkFileService.saveReport(
        json,
        time
    ) { isSuccess -> onSaveFinished(outerScene, reportId, isSuccess) }
}
