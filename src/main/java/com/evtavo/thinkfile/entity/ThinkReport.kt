/*
 * Room entity for the think_report table: each row holds one diagnostic report's vehicle and
 * session details plus a JSON text column and its data version. The companion factories start from
 * an all-default instance, set the report type, then hand exactly one keyed value to setData, so
 * each type is paired with one ThinkReportKey. getReportFileName derives a name from the type,
 * brand or package id, and time. isUploadToTheServer reads upload status from reportId alone.
 */
package com.evtavo.thinkfile.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.StringUtils
import com.evtavo.thinkfile.enums.RepairState
import com.evtavo.thinkfile.enums.ThinkReportKey
import com.evtavo.thinkfile.enums.ThinkReportType
import com.evtavo.thinkfile.service.R
import com.evtavo.thinkfile.utils.setData
import org.json.JSONException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Think Report
 */
@Entity(tableName = "think_report")
data class ThinkReport(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,

    /**
     * Report ID
     */
    @ColumnInfo(name = "report_id") var reportId: String = "",

    /**
     * Report Name
     */
    @ColumnInfo(name = "report_name") var reportName: String = "",

    /**
     * Report type
     */
    @ColumnInfo(name = "report_type") var reportType: ThinkReportType = ThinkReportType.UNDEFINED,

    /**
     * report time
     */
    @ColumnInfo(name = "report_time") var reportTime: Date = Date(),

    /**
     * SN
     */
    @ColumnInfo(name = "sn") var sn: String = "",

    /**
     * Vehicle repair status
     */
    @ColumnInfo(name = "repair_state") var repairState: RepairState = RepairState.UNDEFINED,

    /**
     * Soft package ID
     */
    @ColumnInfo(name = "soft_package_id") var softPackageId: String = "",

    /**
     * Version
     */
    @ColumnInfo(name = "version") var version: String = "",

    /**
     * VIN
     */
    @ColumnInfo(name = "vin") var vin: String = "",

    /**
     * Brand
     */
    @ColumnInfo(name = "brand") var brand: String = "",

    /**
     * Model
     */
    @ColumnInfo(name = "model") var model: String = "",

    /**
     * Production year
     */
    @ColumnInfo(name = "year") var year: String = "",

    /**
     * Vehicle plate
     */
    @ColumnInfo(name = "plate") var plate: String = "",

    /**
     * mileage
     */
    @ColumnInfo(name = "mileage") var mileage: String = "",

    /**
     * mile unit
     */
    @ColumnInfo(name = "mile_unit") var mileUnit: String = "",

    /**
     * Displacement
     */
    @ColumnInfo(name = "displacement") var displacement: String = "",


    var tester: String = "",

    var customer: String = "",

    /**
     * Think File Id
     */
    @ColumnInfo(name = "think_file_id") var thinkFileId: Long? = null,

    /**
     * Data Json
     */
    @ColumnInfo(name = "data_json") var dataJson: String = "",

    /**
     * Data version
     */
    @ColumnInfo(name = "data_version") var dataVersion: String = "1"
) : Serializable {

    /**
     * Every factory leaves all other fields at their defaults, so callers must fill vehicle
     * details, sn and the time afterwards if the defaults are not wanted.
     */
    companion object {

        /**
         * The JSONException declaration surfaces as a checked exception to Java callers of every
         * factory here.
         */
        @Throws(JSONException::class)
        fun buildFaultCodeReport(list: List<FaultCode>): ThinkReport =
            ThinkReport().apply {
                reportType = ThinkReportType.FAULT_CODE
                // The type is set before setData runs, so the instance is already typed when it
                // receives the list.
                setData(this, ThinkReportKey.FAULT_CODE_LIST, list)
            }

        @Throws(JSONException::class)
        fun buildAllSystemDiagnoseReport(list: List<FaultCode>): ThinkReport =
            ThinkReport().apply {
                // All-system diagnosis stores its list under the same FAULT_CODE_LIST key as a
                // fault code report; only reportType tells them apart.
                reportType = ThinkReportType.ALL_SYSTEM_DIAGNOSE
                setData(this, ThinkReportKey.FAULT_CODE_LIST, list)
            }

        @Throws(JSONException::class)
        fun buildDataStreamReport(list: List<FaultCode>): ThinkReport =
            ThinkReport().apply {
                reportType = ThinkReportType.DATA_STREAM
                // Data stream reports also take a FaultCode list under FAULT_CODE_LIST.
                setData(this, ThinkReportKey.FAULT_CODE_LIST, list)
            }

        @Throws(JSONException::class)
        fun buildAdasReport(adasInfo: Adas): ThinkReport =
            ThinkReport().apply {
                reportType = ThinkReportType.ADAS
                // Unlike the list-based factories, this stores a single Adas object under its own
                // ADAS key.
                setData(this, ThinkReportKey.ADAS, adasInfo)
            }

        @Throws(JSONException::class)
        fun buildPdfReport(filePath: String): ThinkReport =
            ThinkReport().apply {
                reportType = ThinkReportType.PDF
                // Only the path string is passed on; the file itself is not opened or checked
                // here.
                setData(this, ThinkReportKey.PDF_PATH, filePath)
            }

        @Throws(JSONException::class)
        fun buildImageReport(path: String): ThinkReport =
            ThinkReport().apply {
                reportType = ThinkReportType.IMAGE
                setData(this, ThinkReportKey.IMAGE_PATH, path)
            }
    }

    /**
     * The name has three parts joined by underscores: the localized type label, brand or else
     * softPackageId, and reportTime.
     */
    fun getReportFileName(): String {
        // ALL_SYSTEM_DIAGNOSE, PDF, IMAGE and UNDEFINED all fall to the else branch and get the
        // all-system label.
        val reportTypeName = when (reportType) {
            ThinkReportType.FAULT_CODE -> StringUtils.getString(R.string.thinkfile_fault_code_report)
            ThinkReportType.DATA_STREAM -> StringUtils.getString(R.string.thinkfile_data_stream_report)
            ThinkReportType.ADAS -> StringUtils.getString(R.string.thinkfile_adas_report)
            else -> StringUtils.getString(R.string.thinkfile_all_system_report)
        }

        // ifEmpty falls back only for an empty brand, not a blank one. With brand "" and
        // softPackageId "P1", the middle part is "P1". The time is rendered as 14 digits, year
        // through second, with no separators.
        return reportTypeName + "_" + brand.ifEmpty { softPackageId } +
                "_" + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(reportTime)
    }

    /**
     * The default reportId is empty, so a newly built report counts as not uploaded until a
     * non-empty reportId is set.
     */
    fun isUploadToTheServer(): Boolean = reportId.isNotEmpty()
}
