/*
 * Turns a stored ThinkReport into a PDF file and records that file as a new PDF-type report in the
 * database. savePdfByReport is the entry point: it reuses a PDF path already stored on the report
 * while that file still exists, otherwise calls saveReportToPdf, which picks a builder by report
 * type and runs it on the IO dispatcher. When a non-empty path comes back, a copy of the report
 * typed PDF is inserted and the path is written onto the source report. getReportTitle separately
 * maps report types to localized titles.
 */
package com.evtavo.baisc.utils.pdf

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.baisc.extensions.setData
import kotlinx.coroutines.Dispatchers
import com.evtavo.baseres.R
import kotlinx.coroutines.withContext

object PdfReportTool {
    /**
     * Builder choice by type: FAULT_CODE, ALL_SYSTEM_DIAGNOSE, DATASTREAMS and DATA_STREAM share
     * FaultCodePdfBuild; ELM_Smog_Test uses ImReadinessPdfBuild; OBD uses ObdTestPdfBuild; OBFCM
     * uses ObfcmPdfBuild; the other listed ELM types use ObdStreamCodePdfBuild. Any other type,
     * such as IM_READINESS or PDF, hits the empty else branch and yields "".
     */
    private suspend fun saveReportToPdf(report: ThinkReport): String {
        // Stays empty unless a branch assigns it; each withContext suspends until its builder
        // returns, so the value is set before the return below.
        var path = ""
        when (report.report_type) {
            ThinkReportType.FAULT_CODE -> withContext(Dispatchers.IO) {
                val build = FaultCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ALL_SYSTEM_DIAGNOSE -> withContext(Dispatchers.IO) {
                val build = FaultCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.DATASTREAMS -> withContext(Dispatchers.IO) {
                val build = FaultCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.DATA_STREAM -> withContext(Dispatchers.IO) {
                val build = FaultCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_Smog_Test -> withContext(Dispatchers.IO) {
                val build = ImReadinessPdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_Data_Stream -> withContext(Dispatchers.IO) {
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_OBD_SCAN -> withContext(Dispatchers.IO) {
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_Freeze_Frame -> withContext(Dispatchers.IO) {
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.OBD -> withContext(Dispatchers.IO) {
                val build = ObdTestPdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_O2_Sensor_Monitor -> withContext(Dispatchers.IO) {
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_OnBoard_Monitoring_Test -> withContext(Dispatchers.IO){
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }

            ThinkReportType.ELM_Vehicle_Information -> withContext(Dispatchers.IO){
                val build = ObdStreamCodePdfBuild()
                path = build.build(report)
            }
            ThinkReportType.OBFCM -> withContext(Dispatchers.IO){
                val build = ObfcmPdfBuild()
                path = build.build(report)
            }

            else -> {}
        }
        // Whatever string the builder returned is passed through unchanged, so an empty builder
        // result reads the same as an unsupported type.
        return path
    }

    suspend fun savePdfByReport(report: ThinkReport): String? {
        // A path stored by an earlier call lets the PDF be reused instead of rebuilt; if the file
        // was deleted, the existence check fails and a new PDF is built.
        val path = report.getData<String>(ThinkReportKey.PDF_PATH)
        if (!path.isNullOrEmpty() && FileUtils.isFileExists(path)) {
            return path
        }
        val pdfPath = saveReportToPdf(report)
        // An empty path means no PDF was made, so nothing is inserted and "" is returned, not
        // null.
        if (pdfPath.isNotEmpty()) {
            val newReport = ThinkReport()
            // The copy is given id 0 rather than the source report's id, while the descriptive
            // fields below are carried over one by one.
            newReport.id = 0
            newReport.reportName = report.reportName
            newReport.report_type = ThinkReportType.PDF
            newReport.reportTime = report.reportTime
            newReport.repairState = report.repairState
            newReport.softPackageId = report.softPackageId
            newReport.version = report.version
            newReport.vin = report.vin
            newReport.car_brand = report.car_brand
            newReport.car_style = report.car_style
            newReport.car_year = report.car_year
            newReport.plate = report.plate
            newReport.mileage = report.mileage
            newReport.mileUnit = report.mileUnit
            newReport.displacement = report.displacement
            newReport.tester = report.tester
            newReport.customer = report.customer
            newReport.thinkFileId = report.thinkFileId
            newReport.dataJson = report.dataJson
            newReport.dataVersion = report.dataVersion
            // The copy keeps both the file location and the original report type, since its own
            // report_type is overwritten with PDF.
            newReport.setData(ThinkReportKey.PDF_PATH, pdfPath)
            newReport.setData(ThinkReportKey.PDF_REPORT_TYPE, report.report_type)
            // The current time in milliseconds, turned into a string by concatenation with "",
            // serves as the new record's report_id.
            newReport.report_id = "" + System.currentTimeMillis()
            EvtaVoDBManager.db.thinkReportDao.insertThinkReport(newReport)
            // Only the in-memory source object gets the path; it is not saved here, so a later
            // call skips the rebuild only if this object or a persisted copy of it is passed in.
            report.setData(ThinkReportKey.PDF_PATH, pdfPath)
        }
        return pdfPath
    }
}

/**
 * Report types without their own title, including ALL_SYSTEM_DIAGNOSE, OBD and
 * ELM_Vehicle_Information, fall back to the generic diagnosis report string.
 */
fun ThinkReport.getReportTitle(): String =
    when (report_type) {
        ThinkReportType.FAULT_CODE -> StringUtils.getString(R.string.thinkfile_thinkfile_fault_code)
        ThinkReportType.ELM_Data_Stream -> StringUtils.getString(R.string.thinkfile_thinkfile_flow_report)
        ThinkReportType.IM_READINESS -> StringUtils.getString(R.string.thinkfile_im_readiness_report)
        ThinkReportType.OBFCM -> StringUtils.getString(R.string.thinkfile_obfcm_report)
        ThinkReportType.ELM_Smog_Test -> StringUtils.getString(R.string.smog_test)
        ThinkReportType.ELM_OBD_SCAN -> StringUtils.getString(R.string.obd_scan)
        ThinkReportType.ELM_Freeze_Frame -> StringUtils.getString(R.string.freeze_frame)
        ThinkReportType.ELM_O2_Sensor_Monitor -> StringUtils.getString(R.string.o2_sensor_monitor)
        ThinkReportType.ELM_OnBoard_Monitoring_Test -> StringUtils.getString(R.string.on_board_monitoring_test)
        else -> StringUtils.getString(R.string.mine_mine_tv_diagnosis_report)
    }
