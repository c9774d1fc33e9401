/*
 * After an upload succeeds, asks the ThinkFile service through RaClientApi to update the report
 * URL using the report ID and data JSON. If the call returns false, it adds a RecordTool record
 * holding both values.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import com.melbevan.ramessageclient.RaClientApi
import com.evtavo.thinkfile.service.RaMessageThinkFileService
import com.evtavo.thinkfile.service.option.record.RecordTool
import org.json.JSONObject

/**
 * 报告上传成功后，把报告信息交给ThinkFile服务更新，失败时留下记录
 */
suspend fun tryUpdateReportUrlWhenUploadSuccess(context: Context, reportId: String, dataJson: JSONObject) {

    val res = RaClientApi.INSTANCE.create(context, RaMessageThinkFileService::class.java)
        .updateReportUrlWhenUploadSuccess(reportId, dataJson.toString())

    if (!res) {
        // 失败
        RecordTool.addRecord("报告上传成功", "星卡档案", JSONObject().apply {
            put("reportId", reportId)
            put("dataJson", dataJson.toString())
        }.toString())
    }
}
