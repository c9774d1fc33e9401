/*
 * Turns a diagnose record id into a previewed PDF report. downloadPdfReport fetches report info
 * over HTTP with the id as diagnose_record_id and maps the response's data object to a ThinkReport
 * through getThinkReportBean. On the IO dispatcher it then reuses a PDF whose file name contains
 * the report id, or generates one with PdfReportTool. Each outcome switches to the main thread to
 * hide the loading indicator, and a found or generated file pushes PreviewPdfScene with its path
 * under the bundle's path key.
 */
package com.evtavo.baisc.x5web

import android.os.Bundle
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.setData
import com.evtavo.baisc.http.url.GET_REPORT_INFO
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.pdf.PdfReportTool
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.MiscHelpers

/**
 * 配置HTTP客户端
 */
private fun OkHttpClient.Builder.configureHttpClient() {
    MiscHelpers.addRetryInterceptor(2, this)
}
/**
 * 应用报告请求
 */
private fun UrlRequest.applyReportRequest(id: String) {
    setClient { configureHttpClient() }
    param("diagnose_record_id", id)
}
/**
 * The report's "data" object as a ThinkReport; a null json gives a ThinkReport with none of these fields set.
 */
fun getThinkReportBean(json: JSONObject?): ThinkReport =
    ThinkReport().apply {
        if (json != null) {
            report_id = json.optString("report_id", "")
            reportName = json.optString("report_name", "")
            // Only three type strings are mapped. "OBD", "OBFCM", "IMAGE" and "DATA_STREAM_RECORD"
            // all become UNDEFINED.
            report_type = when (json.optString("report_type", "")) {
                "ALL_SYSTEM_DIAGNOSE" -> ThinkReportType.ALL_SYSTEM_DIAGNOSE
                "DATASTREAMS" -> ThinkReportType.DATASTREAMS
                "FAULT_CODE" -> ThinkReportType.FAULT_CODE
                else -> ThinkReportType.UNDEFINED
            }
            reportTime = json.optString("report_time", "")
            device_sn = json.optString("sn", "")
            // A missing or non-integer repair_state falls back to 0 and so becomes PRE_REPAIR,
            // while a value such as 3 maps to UNDEFINED.
            repairState = when (json.optInt("repair_state", 0)) {
                0 -> RepairState.PRE_REPAIR
                1 -> RepairState.POST_REPAIR
                2 -> RepairState.DIAGNOSTIC
                else -> RepairState.UNDEFINED
            }
            softPackageId = json.optString("soft_package_id", "")
            version = json.optString("version", "")
            vin = json.optString("vin", "")
            car_brand = json.optString("brand", "")
            car_style = json.optString("model", "")
            car_year = json.optString("year", "")
            plate = json.optString("plate", "")
            mileage = json.optString("mileage", "")
            mileUnit = json.optString("mile_unit", "")
            displacement = json.optString("displacement", "")
            tester = json.optString("tester", "")
            customer = json.optString("customer", "")
            // The file id is always -1 and user_id is always empty when the bean is built here.
            thinkFileId = -1L
            dataJson = json.optString("data_json", "")
            dataVersion = json.optString("data_version", "")
            user_id = ""
        }
    }

internal suspend fun X5WebScene.downloadPdfReport(id: String) {
    // JSONObject throws on a body that is not valid JSON, and a body without a data object leaves
    // the ThinkReport with its defaults.
    val report = getThinkReportBean(JSONObject(coroutineScope { Get<String>(GET_REPORT_INFO) { applyReportRequest(id) }.await() }).optJSONObject("data"))
    withIO {
        var isExist = false
        // A null listing skips the scan entirely. The isExist check lets only the first matching
        // file open a preview, even when several names contain the id, and an empty report_id
        // matches nothing and forces generation.
        FileUtils.listFilesInDir(PathUtils.getPdfFilesPath())?.forEach { i ->
            if (!isExist && report.report_id.isNotEmpty() && i.name.contains(report.report_id)) {
                isExist = true
                withMain {
                    this@downloadPdfReport.hideLoading()
                    val b = Bundle()
                    b.putString("path", i.absolutePath)
                    pushScene(PreviewPdfScene::class.java, b)
                }
            }
        }
        // Returning here keeps a reused report from also being regenerated.
        if (isExist) return@withIO
        val pdfPath = PdfReportTool.savePdfByReport(report)
        // A null or empty path means no PDF was produced, so only the loading indicator is cleared
        // and no scene opens.
        if (!pdfPath.isNullOrEmpty()) {
            withMain {
                // The generated path is recorded on the report under PDF_PATH before the preview
                // opens.
                report.setData(ThinkReportKey.PDF_PATH, pdfPath)
                this@downloadPdfReport.hideLoading()
                val b = Bundle()
                b.putString("path", pdfPath)
                pushScene(PreviewPdfScene::class.java, b)
            }

        } else {
            withMain { this@downloadPdfReport.hideLoading() }
        }

    }
}
