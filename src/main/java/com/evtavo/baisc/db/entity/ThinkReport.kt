/*
 * Defines a report record that Room stores in the think_report table and that can also be
 * serialized through Gson, kotlinx.serialization or java.io.Serializable. Each column is a mutable
 * property with a default, so an empty instance can be built first and filled in afterwards. The
 * companion factories create such an instance, set its report_type, and pass one payload to the
 * setData extension under a ThinkReportKey. Callers then fill in the identifying and vehicle
 * fields before the record is persisted.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.evtavo.baisc.api.thinkfile.bean.Adas
import com.evtavo.baisc.api.thinkfile.bean.FaultCode
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.extensions.setData
import kotlinx.serialization.Serializable

@Serializable
@Entity(
    tableName = "think_report"
)
data class ThinkReport(
    var id:Int = 0,
    /**
     * 报告唯一id
     */
    @SerializedName("reportId")
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "report_id")
    var report_id: String = "",
    /**
     * 报告名称
     */
    @ColumnInfo(name = "report_name")
    var reportName: String = "",
    @ColumnInfo(name = "report_type")
    var report_type: ThinkReportType = ThinkReportType.UNDEFINED,
    @ColumnInfo(name = "report_time")
    var reportTime: String = "",
    //设备序列号sn
    @ColumnInfo(name = "sn")
    var device_sn: String = "",

    //维修状态
    @ColumnInfo(name = "repair_state")
    var repairState: RepairState = RepairState.UNDEFINED,

    //应用版本ID
    @ColumnInfo(name = "soft_package_id")
    var softPackageId: String = "",

    //应用版本号
    @ColumnInfo(name = "version")
    var version: String = "",

    //VIN码
    @ColumnInfo(name = "vin")
    var vin: String = "",
    //汽车品牌
    @ColumnInfo(name = "brand")
    var car_brand: String = "",

    //汽车车型
    @ColumnInfo(name = "model")
    var car_style: String = "",

    //汽车年款
    @ColumnInfo(name = "year")
    var car_year: String = "",

    //车牌号码
    @ColumnInfo(name = "plate")
    var plate: String = "",

    //行驶里程
    @ColumnInfo(name = "mileage")
    var mileage: String = "",

    //里程单位
    @ColumnInfo(name = "mile_unit")
    var mileUnit: String = "",

    var fault_count: Int = 0,
    var support_system_sum: Int = 0,

    //故障码
    var fault_codes: String = "",
    /**
     * 创建报告的时间
     */
    var created_at: String = "",
    var updated_at: String = "",
    var device_name: String = "",
    /**
     * 排量
     */
    @ColumnInfo(name = "displacement")
    var displacement: String = "",
    /**
     * 测试人员
     */
    var tester: String = "",
    var customer: String = "",

    /**
     * 关联的ThinkFile实体类id
     */
    @ColumnInfo(name = "think_file_id")
    var thinkFileId: Long? = null,
    /**
     * 报告数据字符串，data_version标识其版本
     */
    @SerializedName("data_json")
    @ColumnInfo(name = "data_json")
    var dataJson:String = "",
    @ColumnInfo(name = "url")
    var url:String = "",
    @ColumnInfo(name = "data_version")
    var dataVersion:String = "1",
    //是否保存在云服务端
    @ColumnInfo(name = "is_online")
    var isOnline:Boolean = false,
    var user_id:String = ""
):java.io.Serializable {
    // Every factory here sets report_type and one payload only. report_id stays at its default, so
    // the caller must give it a distinct value before insert, because Room treats a repeated
    // primary key as a conflict.
    companion object{
        /**
         * Keeps the PDF location under PDF_PATH. The path string is stored as given and is not
         * checked.
         */
        fun buildPdfReport(filePath:String):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.PDF
            thinkReport.setData(ThinkReportKey.PDF_PATH,filePath)
            return thinkReport
        }
        /**
         * Keeps the image location under IMAGE_PATH. The path string is stored as given and is not
         * checked.
         */
        fun buildImageReport(path:String):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.IMAGE
            thinkReport.setData(ThinkReportKey.IMAGE_PATH,path)
            return thinkReport
        }
        /**
         * Stores the Adas object under the ADAS key, with the report type set to ADAS.
         */
        fun buildAdasReport(adasInfo: Adas):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.ADAS
            thinkReport.setData(ThinkReportKey.ADAS,adasInfo)
            return thinkReport
        }
        /**
         * Stores the list under FAULT_CODE_LIST, the same key used by the next two factories. Only
         * report_type tells these three list-based reports apart.
         */
        fun  buildDataStreamReport(list: List<FaultCode>):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.DATASTREAMS
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST,list)
            return thinkReport
        }
        /**
         * The list goes to setData unchanged. An empty list is passed along the same way as a full
         * one.
         */
        fun  buildFaultCodeReport(list: List<FaultCode>):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.FAULT_CODE
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST,list)
            return thinkReport
        }
        /**
         * Uses the same list key as the other two list-based factories, but marks the report as
         * ALL_SYSTEM_DIAGNOSE.
         */
        fun  buildAllSystemDiagnoseReport(list: List<FaultCode>):ThinkReport{
            val thinkReport = ThinkReport()
            thinkReport.report_type = ThinkReportType.ALL_SYSTEM_DIAGNOSE
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST,list)
            return thinkReport
        }

    }
}
