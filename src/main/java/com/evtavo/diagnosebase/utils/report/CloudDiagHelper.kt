/*
 * Builds and sends cloud diagnosis reports made from fault codes, all-system status results or
 * data-stream readings. Each public assemble method returns an ordered list of CloudData records
 * that share one millisecond-timestamp diagnose number: a base-info record first, then one or more
 * system records, then a vehicle record. saveDiagLogInFile wraps such a list in a single JSON
 * document and writes the encrypted text to a cache file. uploadCloudData sends the records one at
 * a time and reports either the report URL or a failure. Most values come from the shared
 * DiagnoseCreate running info and the DiagnoseInfo singleton, and the assemble methods need the
 * running info to be set.
 */
package com.evtavo.diagnosebase.utils.report

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.utils.Base64Utils
import com.evtavo.diagnosebase.utils.format
import com.evtavo.diagnosebase.utils.getDiagLogCachePath
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 功能描述:解决结果云数据汇总工具类
 *
 */
class CloudDiagHelper {
    /**
     * Computed once, when the helper is constructed, and sent as unique_file_id in the base info;
     * it is an empty string if no running info exists at that moment.
     */
    private val fileName = createDiagLogCacheFilePath()
    /**
     * Added to diagStartTime to give the "time" of every data-stream item; nothing in this class
     * changes it from 0, so each item carries the diagnosis start time.
     */
    private var timeStamp = 0 //定义数据流时间戳
    /**
     * Wraps the base-info JSON in a BASE_INFO_TYPE record; the !! throws NullPointerException when
     * no running info is set, and that exception reaches the public assemble caller.
     */
    private fun assembleBaseDiagInfo(reportType: ThinkReportType, bagNo: Int, diagnoseNo: String): CloudData {
        val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()!!
        return CloudData(
            diagnoseRunningInfo.serialNum,
            CloudDataType.BASE_INFO_TYPE.type,
            diagnoseNo,
            getCloudDataContent(reportType),
            bagNo.toString()
        )
    }

    /**
     * 获取汇总数据内容字符串
     */
    private fun getCloudDataContent(reportType: ThinkReportType): String {
        // Without running info the content is an empty string, and saveDiagLogInFile writes such
        // content as "" instead of parsing it as JSON.
        val diagnoseRunningInfo: DiagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo() ?: return ""

        // Any exception raised while building this object, including one from reading the top
        // activity's string, makes the whole base-info content an empty string.
        try {
            val diagBaseInfo = JSONObject()
            diagBaseInfo.put("report_type", "TC")
            diagBaseInfo.put("think_report_type", reportType.name) // 报告类型
            diagBaseInfo.put("softpackageid", diagnoseRunningInfo.softPackageid)
            diagBaseInfo.put("diagnose_soft_ver", diagnoseRunningInfo.softVersion) // 对应界面的SOFTWARE
            diagBaseInfo.put("language", diagnoseRunningInfo.softLan) // 对应界面的LANGUAGE
            val softStateInterface: SoftStateInterface? = ServiceManager.get(SoftStateInterface::class) // 对应界面的METRIC
            // The unit comes from SoftStateInterface when that service is available; otherwise it
            // is 0 for the CN API config and 1 elsewhere, and 1 maps to MILES while any other
            // value maps to KM.
            val downloadBinMetric = softStateInterface?.measureType ?: if (DiagnoseConstants.API_CONFIG_CN) 0 else 1
            diagBaseInfo.put("metric", if (downloadBinMetric == 1) "MILES" else "KM")
            diagBaseInfo.put("product_url", "") // 对应界面的PRODUCT URL 目前是写死的
            diagBaseInfo.put("pro_serial_no", diagnoseRunningInfo.serialNum) // 对应界面的PRODUCT SERIAL NO
            diagBaseInfo.put("app_ver", diagnoseRunningInfo.appVersion) // 对应界面的APP VERSION
            diagBaseInfo.put("downloadbin_ver", diagnoseRunningInfo.binVersion) // 对应界面的DIAG SOFT VERSION
            diagBaseInfo.put("gpstype", "") // GPS类型:0gps,1基站
            diagBaseInfo.put("net_type", "") // 网络环境: 网络类型1：4g,：wifi
            diagBaseInfo.put("technician_lon", "") // 技师经度
            diagBaseInfo.put("technician_lat", "") // 技师纬度
            diagBaseInfo.put("user_lon", "") // 用户经度
            diagBaseInfo.put("user_lat", "") // 用户纬度
            diagBaseInfo.put("system_ver", Build.DISPLAY) // 系统版本
            diagBaseInfo.put("remote_tech_id", "") // 远程技师Code
            diagBaseInfo.put("remote_tech_advise", "") // 远程专家建议
            diagBaseInfo.put("flag_customized", 0) // 是否 定制 0 非定制  1定制
            diagBaseInfo.put("user_id", SPUtils.getInstance().getString("cc"))
            diagBaseInfo.put("sub_user_id", "") // 子用户Code(子账号)
            diagBaseInfo.put("diagnosis_path", diagnoseRunningInfo.allTitle) // 对应界面的路径
            diagBaseInfo.put("tester", "") // 测试人员
            diagBaseInfo.put("customer", "") // 姓名
            diagBaseInfo.put("remark", "") // 测试人员备注
            // Formatted when the record is assembled, so each report carries its own assembly time
            // rather than the diagnosis start time.
            diagBaseInfo.put("system_time", Date().format("yyyy-MM-dd HH:mm:ss")) // 系统时间
            diagBaseInfo.put("repair_order_no", "") // 维修单号
            diagBaseInfo.put("service_fee", "") // 维修费用
            // Read from the top activity's resources, so a foreground activity is needed here; the
            // label is always the pre-repair string.
            diagBaseInfo.put(
                "repair_type",
                ActivityUtils.getTopActivity().getString(R.string.diag_pre_repair)
            ) // 维修状态：正常、售前 维修
            diagBaseInfo.put("condition_type", "0") // 车厂车系类型:0前装、1后装
            // Comes from the field set at construction, so all reports built by one helper
            // instance share this id.
            diagBaseInfo.put("unique_file_id", fileName) // 文件id
            diagBaseInfo.put("app_from", "ToolPro")
            return diagBaseInfo.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 组装故障码 故障汇总数据
     */
    fun assembleCloudDataByFaultCode(listBean: List<BasicFaultCodeBean>): List<CloudData> {
        // The current time in milliseconds becomes the diagnose number that links all three
        // records of this report; it is a local value and shadows the timeStamp field.
        var timeStamp = Date().time.toString()
        val list: MutableList<CloudData> = ArrayList()
        // Records are in the order base info, system, vehicle, and each has bag number 1.
        list.add(assembleBaseDiagInfo(ThinkReportType.FAULT_CODE, 1, timeStamp))
        list.add(getCloudDataByFaultCodeList(listBean, timeStamp, 1))
        // The vehicle record's sys_num is the number of fault codes passed in, including a lone
        // placeholder entry that is left out of the dtcs array.
        list.add(getVehiclesData(1, listBean.size.toString(), timeStamp))
        return list
    }

    /**
     * 通过故障码列表 获取故障码数据
     */
    private fun getCloudDataByFaultCodeList(faultCodeList: List<BasicFaultCodeBean>, diagnoseNo: String, index: Int): CloudData {
        // Throws NullPointerException when no running info is set; JSON errors below are caught,
        // but this one is not.
        val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()!!
        val sysInfo = JSONObject()
        try {
            // The system identity comes from the DiagnoseInfo singleton, so this report describes
            // whichever system that singleton currently holds, not anything inside the fault-code
            // beans.
            sysInfo.put("system", DiagnoseInfo.getInstance().sysId)
            sysInfo.put("name_id", DiagnoseInfo.getInstance().sysNameId)
            sysInfo.put("system_uid", DiagnoseInfo.getInstance().systemUID)
            sysInfo.put("display_no", index.toString())
            sysInfo.put("is_new_sys", 0)
            val arrECUInfo = JSONArray()
            sysInfo.put("ecus", arrECUInfo)
            val arrDTCInfo = JSONArray()
            // A list holding exactly one entry is dropped when its title is blank after spaces are
            // removed, or when its title or context contains "No Fault Code". For example, a
            // single bean titled " " gives an empty dtcs array, but two "No Fault Code" beans are
            // both sent.
            if (!(faultCodeList.size == 1 && (faultCodeList[0].title.replace(
                    " ",
                    ""
                ).isEmpty() ||
                        faultCodeList[0].context.contains("No Fault Code") || faultCodeList[0].title.contains("No Fault Code")))
            ) { // 仅有一个空故障码或无故障码时不传入dtcs
                for (fc in faultCodeList) {
                    val item = JSONObject()
                    item.put("id", fc.id)
                    item.put("code", fc.title)
                    // The exact text "CONSULT HANDBOOK" is replaced with the localized resource
                    // string; any other context is sent unchanged.
                    if ("CONSULT HANDBOOK" == fc.context) {
                        item.put("fault_description", BaseApplication.mContext.resources.getString(R.string.diag_diagnose_consult_handbook))
                    } else {
                        item.put("fault_description", fc.context)
                    }
                    item.put("status", fc.status)
                    item.put("showsystem", DiagnoseInfo.getInstance().sysId)
                    //冻结帧列表
                    val arrSDInfo = JSONArray()
                    // Freeze-frame entries use the raw source unit and value; a null or empty list
                    // still produces an empty freeze_list array.
                    val sdList = fc.dataStreamInfoList
                    if (sdList != null && sdList.size > 0) {
                        for (sd in sdList) {
                            val itemSD = JSONObject()
                            itemSD.put("title", sd.title)
                            itemSD.put("unit", sd.srcUnit)
                            itemSD.put("value", sd.srcValue)
                            arrSDInfo.put(itemSD)
                        }
                        Log.e("msp", "freezeArray: $arrSDInfo")
                    }
                    item.put("freeze_list", arrSDInfo)
                    arrDTCInfo.put(item)
                }
            }
            // ecus and datastreams are always empty arrays in a fault-code report; only dtcs
            // carries data.
            sysInfo.put("dtcs", arrDTCInfo)
            val arrSSInfo = JSONArray()
            sysInfo.put("datastreams", arrSSInfo)
        } catch (e: JSONException) {
            Log.e("XEE", "get system info error:$e")
            e.printStackTrace()
        }
        return CloudData(diagnoseRunningInfo.serialNum, CloudDataType.SYSTEM_INFO_TYPE.type, diagnoseNo, sysInfo.toString(), index.toString())
    }

    /**
     * 组装所有系统诊断  的PDF数据
     */
    fun assembleCloudDataBySystemStatus(listBean: List<BasicSystemStatusBean>): List<CloudData> {
        // The diagnose number is the millisecond timestamp taken when the list is built, and every
        // record in the list shares it.
        val timeStamp = Date().time.toString()
        val list: MutableList<CloudData> = java.util.ArrayList()
        list.add(assembleBaseDiagInfo(ThinkReportType.ALL_SYSTEM_DIAGNOSE, 1, timeStamp))
        // One system record per bean, numbered from 1. For example, three systems give five
        // records: base (bag 1), systems with bags 1, 2 and 3, then vehicle (bag 1).
        for (i in listBean.indices) {
            val item: BasicSystemStatusBean = listBean[i]
            list.add(getCloudDataBySystemStatus(item, timeStamp, i + 1))
        }
        // sys_num is the total number of systems passed in, whether or not each one has data
        // streams.
        list.add(getVehiclesData(1, listBean.size.toString(), timeStamp))
        return list
    }

    /**
     * 通过系统诊断生成 数据
     */
    private fun getCloudDataBySystemStatus(bean: BasicSystemStatusBean, diagnoseNo: String, index: Int): CloudData {
        val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()!!
        // The same time value is stamped on every data-stream item of this system; it does not
        // vary per reading.
        var nowTimeStamp = diagnoseRunningInfo.diagStartTime + timeStamp
        val sysInfo = JSONObject()
        try {
            sysInfo.put("system", bean.systemName)
            sysInfo.put("name_id", bean.systemID)
            sysInfo.put("system_uid", bean.systemUUID)
            sysInfo.put("display_no", index.toString())
            // Any isNew value other than 1 is sent as 0.
            if (bean.isNew == 1) {
                sysInfo.put("is_new_sys", 1)
            } else {
                sysInfo.put("is_new_sys", 0)
            }
            val ecu = bean.systemECUInfoBean
            val arrECUInfo = JSONArray()
            // Each ECU info entry becomes a title/value pair, in the bean's order.
            for (e in ecu) {
                val item = JSONObject()
                item.put("title", e.title)
                item.put("value", e.value)
                arrECUInfo.put(item)
            }
            sysInfo.put("ecus", arrECUInfo)
            val ss = bean.systemFaultCodeBean
            val arrDTCInfo = JSONArray()
            // Fault codes follow the same rules as in the fault-code report, except that no
            // entries are skipped and showsystem is the bean's own system name.
            for (s in ss) {
                val item = JSONObject()
                item.put("id", s.id)
                item.put("code", s.title)
                if ("CONSULT HANDBOOK" == s.context) {
                    item.put("fault_description", BaseApplication.mContext.resources.getString(R.string.diag_diagnose_consult_handbook))
                } else {
                    item.put("fault_description", s.context)
                }
                item.put("status", s.status)
                item.put("showsystem", bean.systemName)
                //冻结帧列表
                val arrSDInfo = JSONArray()
                val sdList = s.dataStreamInfoList
                if (sdList != null && sdList.size > 0) {
                    for (sd in sdList) {
                        val itemSD = JSONObject()
                        itemSD.put("title", sd.title)
                        itemSD.put("unit", sd.srcUnit)
                        itemSD.put("value", sd.srcValue)
                        arrSDInfo.put(itemSD)
                    }
                    Log.e("msp", "freezeArray: $arrSDInfo")
                }
                item.put("freeze_list", arrSDInfo)
                arrDTCInfo.put(item)
            }
            sysInfo.put("dtcs", arrDTCInfo)
            val dataStreamList: List<BasicDataStreamBean> = bean.dataStreamInfoList
            val arrSSInfo = JSONArray()
            // Grouped streams are flattened, so each sub-item becomes its own entry, while plain
            // streams are sent as one entry each. Only raw source units and values are used here.
            if (dataStreamList.size > 0) {
                for (ss in dataStreamList) {
                    if (ss is BasicDataStreamWithSubItemBean) {
                        val arr = ss.arrSubItemDataStream
                        val dataStreamName = ss.title
                        val systemName = ss.id
                        for (bsi in arr) {
                            val item = JSONObject()
                            // For example, a parent with id "A" and title "Volt" and a sub-item
                            // with id "3" and title "Min" give id "A - 3" and title "Volt  Min",
                            // with two spaces in the title.
                            item.put("id", systemName + " - " + bsi.id)
                            item.put("title", dataStreamName + "  " + bsi.title)
                            item.put("unit", bsi.srcUnit)
                            item.put("value", bsi.srcValue)
                            item.put("time", nowTimeStamp.toString())
                            arrSSInfo.put(item)
                        }
                    } else {
                        val item = JSONObject()
                        item.put("id", ss.id)
                        item.put("title", ss.title)
                        item.put("unit", ss.srcUnit)
                        item.put("value", ss.srcValue)
                        item.put("time", nowTimeStamp.toString())
                        arrSSInfo.put(item)
                    }
                }
            }
            sysInfo.put("datastreams", arrSSInfo)
        } catch (e: JSONException) {
            Log.e("XEE", "get system info error:$e")
            e.printStackTrace()
        }
        return CloudData(diagnoseRunningInfo.serialNum, CloudDataType.SYSTEM_INFO_TYPE.type, diagnoseNo, sysInfo.toString(), index.toString())
    }

    /**
     * Builds the VEHICLE_INFO_TYPE record. Besides reading data, it can set mileageType on the
     * shared DiagnoseInfo singleton, and that value then decides the unit sent in this record and
     * in later ones.
     */
    private fun getVehiclesData(index: Int, sysNum: String, diagnoseNo: String): CloudData {
        val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()!!
        val carInfo = JSONObject()
        try {

            // The series is the running info's brand when that is non-null. Otherwise it is the
            // string resource named by the soft package id, and if that string is empty it is the
            // make from DiagnoseInfo with some markers removed.
            var carSeries = diagnoseRunningInfo.brand ?: BaseApplication.mContext.resources.getString(
                ResourceUtils.getStringIdByName(diagnoseRunningInfo.softPackageid)
            ).let { softPackageName ->
                if (softPackageName.isEmpty()) {
                    // The markers are removed as plain substrings, along with newlines; for
                    // example "FooZY(Customized)\n" becomes "Foo".
                    DiagnoseInfo.getInstance().make.replace("专用", "").replace("ZY", "")
                        .replace("(Customized)", "").replace("\n", "")
                } else {
                    softPackageName
                }
            }
            carInfo.put("car_series", carSeries)// 车系
            carInfo.put("vin", DiagnoseInfo.getInstance().vin) // VIN车辆识别码
            carInfo.put("cv", "") // CV码
            carInfo.put("plate_num", "") // 车牌号

            carInfo.put("plate_num_url", "") // 车牌URL
            carInfo.put("diag_car_mode", diagnoseRunningInfo.softPackageid) // 车型
            // The model from DiagnoseInfo is used first; when it is null or empty, the running
            // info's car_series is used, then an empty string.
            var carModel: String? = DiagnoseInfo.getInstance().model // 动态获取车型
            if (carModel.isNullOrEmpty()) {
                carModel = DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: ""
            }
            carInfo.put("car_model", carModel)

            // The year follows the same fallback as the model: DiagnoseInfo first, then the
            // running info, then an empty string.
            var year: String? = DiagnoseInfo.getInstance().year // 动态获取年份
            if (year.isNullOrEmpty()) {
                year = DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: ""
            }
            carInfo.put("car_producing_year", year) // 年款
            carInfo.put("car_engine_num", "") // 发动机号
            carInfo.put(
                "displacement",
                DiagnoseInfo.getInstance().displacement
            ) // 排量 汽车发动机的排气量，即活塞从上止点到下止点所扫过的气缸容积的总和
            carInfo.put("transmission", "") // 变速器 CVT、DCT、AMT、MT、AT
            carInfo.put(
                "engine",
                DiagnoseInfo.getInstance().engine
            ) // 发动机编号
            carInfo.put("cylinders", "") // 气缸数
            carInfo.put("camshaft", "") // 凸轮轴
            carInfo.put("sys_num", sysNum) // 有数据流的系统数

            // Spaces, commas and the unit words are removed, so "12,345 km" is sent as "12345". A
            // null odometer reading is sent as an empty string.
            val miles = (DiagnoseConstants.DIAG_ODO_DATA ?: "")
            carInfo.put(
                "mileage",
                miles.replace(" ", "").replace(",", "").replace("km", "").replace("miles", "")
            )  //里程，不区分里程单位
            // A reading that contains "km" sets mileageType to 1 on the singleton. Other readings
            // leave the earlier value in place, so an earlier "km" reading still affects later
            // reports.
            DiagnoseConstants.DIAG_ODO_DATA?.let {
                if (it.contains("km")) {
                    DiagnoseInfo.getInstance().mileageType = 1
                }
            }

            // Always sent as 0, whatever kind of report this vehicle record belongs to.
            carInfo.put("is_full_scan", 0)  // 是否全测 0否  1是
            // 诊断时长
            carInfo.put(
                "diagnose_time",
                diagnoseRunningInfo.diagEndTime - diagnoseRunningInfo.diagStartTime
            )
            carInfo.put("end_flag", "") // 写死  结束时间  0 无结束 1 用户取消 2 异常结束 3 VCI断开 4系统异常
            carInfo.put("car_series_type", DiagnoseInfo.getInstance().makeType.toString()) // 车系类型
            carInfo.put("model_type", DiagnoseInfo.getInstance().modelType.toString()) // 车型类型
            carInfo.put("year_type", DiagnoseInfo.getInstance().yearType) // 年款类型
            // mileageType 0 maps to MILES and any other value maps to KM; after a "km" reading
            // above, this is KM.
            val diagMetric =
                if (DiagnoseInfo.getInstance().mileageType == 0) "MILES" else "KM" //目前只能上传这两种单位
            var downloadBinMetric = diagMetric
            // For CN builds, the SoftStateInterface measure type (1 is MILES, otherwise KM)
            // overrides the odometer-derived unit; when the service or its value is missing, the
            // odometer-derived unit is kept.
            if (DiagnoseCreate.isCn) {
                downloadBinMetric =
                    ServiceManager.get(SoftStateInterface::class)?.measureType?.let {
                        if (it == 1) {
                            "MILES"
                        } else {
                            "KM"
                        }
                    } ?: diagMetric
            }
            // mileage_unit and metric always carry the same value.
            carInfo.put("mileage_unit", downloadBinMetric  )//里程单位
            carInfo.put("metric", downloadBinMetric )//里程单位
            carInfo.put("sys_odo_list", DiagnoseInfo.getInstance().jsonArraySYS_ODO)

            // Commas become dots, so "12,5" is sent as "12.5". When obd_mileage is null,
            // org.json's put with a null value removes the key, so obd_mileage does not appear in
            // the JSON.
            DiagnoseInfo.getInstance().obd_mileage?.replace(",", ".").run {
                carInfo.put("obd_mileage", this)
            }  //OBD里程
            carInfo.put("manual_mileage", "")  //手动输入里程
        } catch (e: JSONException) {
            Log.e("CloudDiagHelper", "get vehicles info error:$e")
            e.printStackTrace()
        }
        return CloudData(diagnoseRunningInfo.serialNum, CloudDataType.VEHICLE_INFO_TYPE.type, diagnoseNo, carInfo.toString(), index.toString())
    }

    /**
     * 根据数据流组装 生成的PDF数据
     */
    fun assembleCloudDataByDataStream(listBean: List<BasicDataStreamBean>, measureType: Int): List<CloudData> {
        // Same three-record layout as the fault-code report: base, one system record with bag 1,
        // then vehicle. sys_num is the number of data-stream beans.
        val timeStamp = Date().time.toString()
        val list: MutableList<CloudData> = java.util.ArrayList()
        list.add(assembleBaseDiagInfo(ThinkReportType.DATASTREAMS, 1, timeStamp))
        // Builds a single system record for the current DiagnoseInfo system, holding all the given
        // streams.
        list.add(getCloudDataByDataStreamList(listBean, measureType, timeStamp, 1))
        list.add(getVehiclesData(1, listBean.size.toString(), timeStamp))
        return list
    }

    private fun getCloudDataByDataStreamList(
        dataStreamInfoList: List<BasicDataStreamBean>,
        measureType: Int,
        diagnoseNo: String,
        bagNo: Int
    ): CloudData {
        val diagnoseRunningInfo =
            DiagnoseCreate.getDiagnoseRunningInfo()!!
        // Every item in this report gets the same time, the diagnosis start time plus the
        // timeStamp field.
        var nowTimeStamp = diagnoseRunningInfo.diagStartTime + timeStamp
        val item = JSONObject()
        try {
            item.put("system", DiagnoseInfo.getInstance().sysId)
            item.put("name_id", DiagnoseInfo.getInstance().sysNameId)
            item.put(
                "system_uid",
                DiagnoseInfo.getInstance().systemUID
            )
            item.put("display_no", bagNo.toString())  // 第一份PDF 从1开始
            item.put("is_new_sys", 0)  // 是否新增系统 0-否；1-是
            val arrECUInfo = JSONArray()
            item.put("ecus", arrECUInfo)
            val arrDTCInfo = JSONArray()
            item.put("dtcs", arrDTCInfo)
            val arrSSInfo = JSONArray()
            // Grouped streams are flattened with the same id and title rules as in
            // getCloudDataBySystemStatus; unlike there, ecus and dtcs stay empty.
            if (dataStreamInfoList.size > 0) {
                for (ss in dataStreamInfoList) {
                    if (ss is BasicDataStreamWithSubItemBean) {
                        val arr = ss.arrSubItemDataStream
                        val dataStreamName = ss.title
                        val systemName = ss.id
                        for (bsi in arr) {
                            val itemDS = JSONObject()
                            itemDS.put("id", systemName + " - " + bsi.id)
                            itemDS.put("title", dataStreamName + "  " + bsi.title)
                            bsi.getUnitByType(0)
                            // The unit and value shown after conversion are sent when they are
                            // non-null; otherwise the raw source values are used.
                            itemDS.put("unit", bsi.unit ?: bsi.srcUnit)
                            itemDS.put("value", bsi.value ?: bsi.srcValue)
                            itemDS.put("time", nowTimeStamp.toString())
                            // normalValue carries the bean's standard value, and this field is
                            // sent only in data-stream reports.
                            itemDS.put("normalValue", bsi.standardvalue)
                            arrSSInfo.put(itemDS)
                        }
                    } else {
                        val itemDS = JSONObject()
                        itemDS.put("id", ss.id)
                        itemDS.put("title", ss.title)
                        itemDS.put(
                            "unit",
                            ss.unit ?: ss.srcUnit
                        )
                        itemDS.put(
                            "value",
                            ss.value ?: ss.srcValue
                        )
                        itemDS.put("time", nowTimeStamp.toString())
                        itemDS.put("normalValue", ss.standardvalue)
                        arrSSInfo.put(itemDS)
                    }
                }
            }
            item.put("datastreams", arrSSInfo)
        } catch (e: JSONException) {
            Log.e("XEE", "get system info error:$e")
            e.printStackTrace()
        }
        return CloudData(diagnoseRunningInfo.serialNum, CloudDataType.SYSTEM_INFO_TYPE.type, diagnoseNo, item.toString(), bagNo.toString())
    }

    /**
     * 将汇总数据存储到文件中
     */
    suspend fun saveDiagLogInFile(list: List<CloudData>): String? {
        // An empty list returns an empty string without touching the file system; null is never
        // returned from the paths below either.
        if (list.isEmpty()) {
            return ""
        }
        var result: String? = null

        // JSON building and file writing run on the IO dispatcher; the caller resumes with the
        // path, or with "" on failure.
        withContext(Dispatchers.IO) {
            val path = getDiagLogCachePath()
            try {
                // A new path is built here, with the current time and date, separate from the
                // fileName field used as unique_file_id.
                val fileName = createDiagLogCacheFilePath()
                val json = JSONObject()

                val dataList = JSONArray()
                list.forEach {
                    val dataObj = JSONObject()
                    dataObj.put("serial_no", it.serialNo)
                    dataObj.put("type", it.type)
                    dataObj.put("diagnose_no", it.diagnoseNo)
                    // Non-empty content is parsed and embedded as a nested JSON object, not as a
                    // string; content that is not valid JSON throws and makes the whole save
                    // return "".
                    if (it.content.isEmpty()) {
                        dataObj.put("content", "")
                    } else {
                        dataObj.put("content", JSONObject(it.content))
                    }
                    dataObj.put("bag_no", it.bagNo)
                    dataList.put(dataObj)
                }
                json.put("data", dataList)
                val dir = File(path)
                // Creates the diagnosis log cache directory from getDiagLogCachePath when it is
                // missing, before the file is created.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(fileName)
                file.createNewFile()
                // The whole wrapper {"data":[...]} is passed through Base64Utils.encrypt, and only
                // that output is written to the file.
                FileIOUtils.writeFileFromString(file, Base64Utils.encrypt(json.toString()))
                result = fileName
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during building, creating or writing gives "" instead of a path.
                result = ""
            }
        }
        return result
    }

    /**
     * 创建诊断上报的缓存文件路径
     */
    private fun createDiagLogCacheFilePath(): String {
        // Without running info the path is an empty string.
        val diagnoseRunningInfo: DiagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo() ?: return ""
        val diagLogCachePath = getPath(arrayOf(getTempPath(), "cloud_report_cache"))
        // The name has the form <serial>_<yyyyMMdd>_<millis>_<softPackageid>.txt, appended to the
        // cloud_report_cache path; the millisecond part keeps names from one day and one package
        // apart.
        return diagLogCachePath + diagnoseRunningInfo.serialNum + "_" +
                Date().format("yyyyMMdd") + "_" +
                System.currentTimeMillis() + "_" + diagnoseRunningInfo.softPackageid + ".txt"
    }

    /**
     * 云诊断上报
     */
    fun uploadCloudData(cloudDataList: List<CloudData>, index: Int, callback: (Boolean, String) -> Unit) {
        // The index must be a valid position in the list, or this throws before anything is sent.
        // Callers start at 0 to send the whole list.
        val data = cloudDataList[index]
        // When netRequest is null nothing is sent and the callback is never invoked.
        DiagnoseCreate.netRequest?.uploadReport(
            data.serialNo,
            data.type,
            data.diagnoseNo,
            data.content,
            data.bagNo
        ) { result: String? ->
            if (result == null) {
                // A null response counts as failure, and the remaining records are not sent.
                callback.invoke(false, "")
            } else {
                // A response that is not JSON, or that lacks "code", is reported to the caller as
                // a failed upload.
                val jsonObject = try {
                    JSONObject(result)
                } catch (e: JSONException) {
                    callback.invoke(false, "")
                    return@uploadReport null
                }
                // Only the code string "0" counts as success. Any other code stops the chain at
                // this record.
                if (jsonObject.optString("code") == "0") {
                    if (cloudDataList.size - 1 != index) {
                        // The next record is sent only after this one succeeds, so the records
                        // reach the server in list order and the callback runs once for the whole
                        // chain.
                        uploadCloudData(cloudDataList, index + 1, callback)
                    } else {
                        // 说明到了最后一份报告数据，返回诊断报告的url
                        val url = jsonObject.getJSONObject("data").getString("report_url")
                        Log.d("SystemStatusCode", "uploadCloudData: $url")
                        callback.invoke(true, url)
                    }
                } else { // 上传失败
                    callback.invoke(false, "")
                }
            }
        }
    }

    companion object {
        private const val TAG = "CloudDiagHelper"
    }
}
