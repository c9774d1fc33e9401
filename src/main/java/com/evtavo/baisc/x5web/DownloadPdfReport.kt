package com.evtavo.baisc.x5web

import android.os.Bundle
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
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
internal suspend fun X5WebScene.downloadPdfReport(id: String) {
    val report = getThinkReportBean(JSONObject(coroutineScope { Get<String>(GET_REPORT_INFO) { applyReportRequest(id) }.await() }).optJSONObject("data"))
    withIO {
        var isExist = false
        FileUtils.listFilesInDir(PathUtils.getPdfFilesPath())?.forEach { i ->
            if (i.name.contains(report.report_id)) {
                isExist = true
                withMain {
                    val b = Bundle()
                    b.putString("path", i.absolutePath)
                    pushScene(PreviewPdfScene::class.java, b)
                }
            }
        }
        if (isExist) return@withIO
        val pdfPath = PdfReportTool.savePdfByReport(report)
        if (!pdfPath.isNullOrEmpty()) {
            withMain {
                report.setData(ThinkReportKey.PDF_PATH, pdfPath)
                hideLoading(this@downloadPdfReport)
                val b = Bundle()
                b.putString("path", pdfPath)
                pushScene(PreviewPdfScene::class.java, b)
            }

        }

    }
}
