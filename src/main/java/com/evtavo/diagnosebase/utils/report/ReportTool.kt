/*
 * Turns diagnosis results into report JSON, then stores it locally and, when logged in, uploads
 * it. The save entry points for system status, data streams and fault codes each show a LoadDialog
 * and have CloudDiagHelper write a diagnose log and assemble CloudData. buildReportJson folds that
 * data into report JSON. For a logged-in session the JSON goes both to the file service and to
 * UPLOAD_REPORT_URL, and on success the returned page opens in X5WebScene. OBFCM, OBD, image and
 * data-stream-record reports come from flat builders that read the shared DiagnoseInfo singleton
 * and the running info. Every file-service path starts THINK_FILE_SERVICE if needed, binds it, and
 * does its work in an IO coroutine once bound.
 */
package com.evtavo.diagnosebase.utils.report

import com.evtavo.baisc.x5web.getThinkReportBean
import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baisc.http.url.UPLOAD_REPORT_URL
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.utils.EncryptUtil
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melbevan.ramessageclient.RaClientApi
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.entity.SystemFaultCodeDetailBean1
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.OBFCMInfo
import com.evtavo.diagnosebase.bean.ObdTestInfo
import com.evtavo.diagnosebase.bean.UploadReportDetailsBean
import com.evtavo.diagnosebase.utils.THINK_FILE_SERVICE
import com.evtavo.diagnosebase.utils.bindService
import com.evtavo.diagnosebase.utils.startServiceWhenNotRunning
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.diagserver.server.ThinkFileService
import com.evtavo.thinkfile.service.RaMessageThinkFileService
import com.evtavo.thinkfile.service.option.record.RecordTool
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

/**
 * Posts a report made by buildReportJson as form params, then opens the server's page for it. Each
 * key read with getString must be present in json. A missing key, or an empty user table at the
 * userId line, throws inside the scope and lands in catch, which only hides the loading view on
 * the main thread.
 */
internal fun Scene.doSaveReport(json: JSONObject) {
    scopeNetLife {
        val reportBean = Post<ReportBean>(UPLOAD_REPORT_URL) {
            setClient {
                // Both connect and read timeouts are 30 seconds for this request.
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
            }
            val reportData = json.getString("data_json")
            // The nested report content is sent URL-safe Base64 encoded as dataJson, not as raw
            // JSON text.
            val base64ReportData = EncryptUtil.base64UrlSafeEncode(reportData)
            param("brand", json.getString("brand"))
            param("customer", json.getString("customer"))
            param("dataJson", base64ReportData)
            param("dataVersion", json.getString("data_version"))
            param("displacement", json.getString("displacement"))
            param("id", json.getString("report_id"))
            param("mileUnit", json.getString("mile_unit"))
            param("mileage", json.getString("mileage"))
            param("model", json.getString("model"))
            param("plate", json.getString("plate"))
            param("reportTime", json.getString("report_time"))
            param("reportType", json.getString("report_type"))
            param("sn", json.getString("sn"))
            param("softPackageId", json.getString("soft_package_id"))
            param("tester", json.getString("tester"))
            param("repairState", "")
            param("userId", EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].id)
            param("version", json.getString("version"))
            param("vin", json.getString("vin"))
            param("year", json.getString("year"))
            param("cssType", "white")
            param("language", LangManager.getLanguage())
        }.await()

        // Closes the LoadDialog shown by saveReport, on the main thread, once the upload has
        // returned.
        scopeNet {
            withMain {
                withMain {
                    LoadDialog.dismiss(requireActivity())
                }
            }
        }
        MLog.e("weq", "已登录--上传报告成功")

        // The page is pushed on this scene's navigation stack. Its URL is the server's url with
        // the white style and pdf=0 appended, e.g. "u?id=1" becomes "u?id=1&cssType=white&pdf=0".
        // The appended part starts with &, so url is taken to already hold a query.
        val requireNavigationScene: NavigationScene = requireNavigationScene()
        val bundle = Bundle()
        bundle.putString("web_title", getString(com.evtavo.baseres.R.string.diagnose_report_title))
        val url33 = reportBean.url
        bundle.putString("bundle_key_url", "$url33&cssType=white&pdf=0")
        requireNavigationScene.push(X5WebScene::class.java, bundle)
        // Runs after the page is pushed. It hands report_id (empty when absent, via optString) and
        // the sent JSON to the Context overload of the same name, through the bound file service.
        tryUpdateReportUrlWhenUploadSuccess(json.optString("report_id"), json)
    }.catch {
        scopeNet {
            withMain {
                hideLoading()
            }
        }
    }
}

// --- Content JSON builders (pure) ---

/**
 * 构建数据流录制报告 JSON
 */
fun buildDataStreamRecordReport(recordFilePath: String): String {
    // The record file path doubles as report_id, so the same path always gives the same id.
    // data_version stays empty, unlike the "1" of buildReportJson.
    val filePath = recordFilePath
    // If fileName is null, JSONObject.put drops report_name from the object instead of storing a
    // value.
    val fileName: String? = FileUtils.getFileName(filePath)
    val contentJson = JSONObject()
    contentJson.put("dataStreamRecordPath", filePath)

    val reportJson = JSONObject()
    reportJson.put("report_id", filePath)
    reportJson.put("report_name", fileName)
    reportJson.put("report_type", "DATA_STREAM_RECORD")
    reportJson.put("report_time", System.currentTimeMillis().toString())
    // data_json holds the content as a JSON string, not a nested object, so whoever reads it must
    // parse it a second time.
    reportJson.put("data_json", contentJson.toString())
    reportJson.put("data_version", "")
    return reportJson.toString()
}

/**
 * 构建图片报告 JSON
 */
fun buildImageReportJson(imagePath: String): String {
    // Same layout as the data stream record report, with imagePath as the only content key and the
    // image path as report_id.
    val fileName = FileUtils.getFileName(imagePath)
    val contentJson = JSONObject()
    contentJson.put("imagePath", imagePath)

    val reportJson = JSONObject()
    reportJson.put("report_id", imagePath)
    reportJson.put("report_name", fileName)
    reportJson.put("report_type", "IMAGE")
    reportJson.put("report_time", System.currentTimeMillis().toString())
    reportJson.put("data_json", contentJson.toString())
    reportJson.put("data_version", "")

    return reportJson.toString()
}

/**
 * 构建OBFCM报告 JSON
 */
fun buildOBFCMInfoReportJson(reportId: String, oBFCMInfo: OBFCMInfo): String {
    // diagnoseInfo is null when no diagnosis is running. Each field taken from it then falls back
    // to an empty string, except soft_package_id, which becomes "OBFCM".
    val diagnoseInfo = DiagnoseCreate.getDiagnoseRunningInfo()
    val contentJson = JSONObject()
    // The bean is stored as a Gson string inside the content object, so data_json is JSON text
    // that wraps more JSON text.
    contentJson.put("oBFCMInfo", Gson().toJson(oBFCMInfo))

    val reportJson = JSONObject().apply {
        put("report_id", reportId)
        put("report_name", "")
        put("report_type", "OBFCM")
        put("report_time", System.currentTimeMillis().toString())

        put("sn", diagnoseInfo?.serialNum ?: "")
        put("repair_state", 0)
        put("soft_package_id", diagnoseInfo?.softPackageid ?: "OBFCM")
        put("version", diagnoseInfo?.softVersion ?: "")

        put("vin", DiagnoseInfo.getInstance().vin)
        // Strips 专用, ZY, (Customized) and newlines from the make, e.g. "Brand(Customized)" becomes
        // "Brand". ZY is removed wherever it occurs in the name. A null make gives an empty brand.
        put(
            "brand",
            DiagnoseInfo.getInstance().make?.replace("专用", "")
                ?.replace("ZY", "")?.replace("(Customized)", "")
                ?.replace("\n", "") ?: ""
        )

        // model and year prefer the values read from the vehicle. They fall back to the running
        // package's car_series and year, and end as an empty string when neither has one.
        if (!TextUtils.isEmpty(DiagnoseInfo.getInstance().model)) {
            put("model", DiagnoseInfo.getInstance().model)
        } else {
            put("model", DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: "")
        }
        if (!TextUtils.isEmpty(DiagnoseInfo.getInstance().year)) {
            put("year", DiagnoseInfo.getInstance().year)
        } else {
            put("year", DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: "")
        }
        put("plate", diagnoseInfo?.plate ?: "")
        // The odometer text loses spaces, commas and the km or miles unit, e.g. "12,345 km"
        // becomes "12345".
        val mileage = DiagnoseConstants.DIAG_ODO_DATA ?: ""
        put(
            "mileage",
            mileage.replace(" ", "").replace(",", "")
                .replace("km", "").replace("miles", "")
        )

        // In the isCn build the unit comes from SoftStateInterface's measureType when that service
        // is registered, and from DiagnoseInfo.mileageType otherwise.
        if (DiagnoseCreate.isCn) {
            val measureType = ServiceManager.get(SoftStateInterface::class)?.measureType
            if (measureType != null) {
                put("mile_unit", measureType.toString())
            } else {
                put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
            }
        } else {
            // Elsewhere, odometer text containing km sets the shared DiagnoseInfo.mileageType to 1
            // before it is written, so later reports also see 1. Text without km leaves the stored
            // type unchanged.
            if (!TextUtils.isEmpty(DiagnoseConstants.DIAG_ODO_DATA)
            ) {
                if ((DiagnoseConstants.DIAG_ODO_DATA.contains("km"))
                ) {
                    DiagnoseInfo.getInstance().mileageType = 1
                }
            }
            put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
        }

        put("displacement", DiagnoseInfo.getInstance().displacement)
        put("customer", "")
        put("tester", "")

        put("data_json", contentJson.toString())
        put("data_version", "")
    }

    return reportJson.toString()
}

/**
 * 构建OBD检测报告 JSON
 */
fun buildObdTestReportJson(reportId: String, obdTestInfo: ObdTestInfo): String {
    // Same layout as the OBFCM builder. The differences are the OBD type, the eobdTestInfo content
    // key, an empty soft_package_id fallback, and a plate taken from obdTestInfo instead of the
    // running info.
    val diagnoseInfo = DiagnoseCreate.getDiagnoseRunningInfo()
    val contentJson = JSONObject()
    contentJson.put("eobdTestInfo", Gson().toJson(obdTestInfo))

    val reportJson = JSONObject().apply {
        put("report_id", reportId)
        put("report_name", "")
        put("report_type", "OBD")
        put("report_time", System.currentTimeMillis().toString())

        put("sn", diagnoseInfo?.serialNum ?: "")
        put("repair_state", 0)
        put("soft_package_id", diagnoseInfo?.softPackageid ?: "")
        put("version", diagnoseInfo?.softVersion ?: "")

        put("vin", DiagnoseInfo.getInstance().vin)
        put(
            "brand",
            DiagnoseInfo.getInstance().make?.replace("专用", "")
                ?.replace("ZY", "")?.replace("(Customized)", "")
                ?.replace("\n", "") ?: ""
        )

        if (!TextUtils.isEmpty(DiagnoseInfo.getInstance().model)) {
            put("model", DiagnoseInfo.getInstance().model)
        } else {
            put("model", DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: "")
        }
        if (!TextUtils.isEmpty(DiagnoseInfo.getInstance().year)) {
            put("year", DiagnoseInfo.getInstance().year)
        } else {
            put("year", DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: "")
        }
        put("plate", obdTestInfo.plate ?: "")
        val mileage = DiagnoseConstants.DIAG_ODO_DATA ?: ""
        put(
            "mileage",
            mileage.replace(" ", "").replace(",", "")
                .replace("km", "").replace("miles", "")
        )

        if (DiagnoseCreate.isCn) {
            val measureType = ServiceManager.get(SoftStateInterface::class)?.measureType
            if (measureType != null) {
                put("mile_unit", measureType.toString())
            } else {
                put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
            }
        } else {
            // As in the OBFCM builder, this writes mileageType = 1 into the shared DiagnoseInfo
            // when the odometer text contains km.
            if (!TextUtils.isEmpty(DiagnoseConstants.DIAG_ODO_DATA)) {
                if ((DiagnoseConstants.DIAG_ODO_DATA.contains("km"))) {
                    DiagnoseInfo.getInstance().mileageType = 1
                }
            }
            put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
        }

        put("displacement", DiagnoseInfo.getInstance().displacement)
        put("customer", "")
        put("tester", "")

        put("data_json", contentJson.toString())
        put("data_version", "")
    }

    return reportJson.toString()
}

// --- Upload-only: flow shell + content builder ---

/**
 * 保存诊断日志并构建报告 JSON，已登录时上传报告
 */
private suspend fun Scene.doSaveReport(
    helper: CloudDiagHelper,
    cloudDataList: List<CloudData>,
    expandJson: JSONObject? = null,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    // The current time in milliseconds is the report id, used for both the stored copy and the
    // upload.
    val reportId = System.currentTimeMillis().toString()

    // 先把数据保存到本地日志
    val filePath = helper.saveDiagLogInFile(cloudDataList)
    // saveDiagLogInFile must return a path; a null one throws at filePath!!. The report name is
    // taken from that file's name.
    val reportJson = buildReportJson(reportId, filePath!!, "", cloudDataList, expandJson)
    // Only a logged-in session stores or uploads the report. Otherwise only the diagnose log file
    // is written, and the dialog closes.
    if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
        MLog.e("weq", "已登录--上传报告")
        // stored in the ThinkFile app first: its report page opens, then saveSuccessCallback gets the report id
        withMain { tryToSaveNormalReport(reportId, reportJson.toString(), saveSuccessCallback, LoadDialog()) }

        // The upload runs in its own network scope after the local save has been started. A
        // failure is only logged, and finally closes the dialog whether or not the upload worked.
        scopeNetLife {
            doSaveReport(reportJson) // the upload to UPLOAD_REPORT_URL; its page is shown and the report's URL updated when it succeeds
        }.catch {
            MLog.e("weq", "上传报告失败 ${it}")
        }.finally {
            scopeNet {
                LoadDialog.dismiss(this@doSaveReport.requireActivity())
            }
        }
    } else withMain { LoadDialog.dismiss(this@doSaveReport.requireActivity()) }
}

/**
 * 全系统诊断报告保存
 */
suspend fun Scene.saveAllSystemDiagnoseReport(
    systemStatusList: List<BasicSystemStatusBean>,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    // CloudDiagHelper turns the status list into CloudData; saveReport then does the save on the
    // IO dispatcher. saveSuccessCallback is passed through to the file-service save.
    val helper = CloudDiagHelper()
    val cloudData = helper.assembleCloudDataBySystemStatus(systemStatusList)
    saveReport(helper, cloudData, saveSuccessCallback)
}

/**
 * 数据流报告保存
 */
suspend fun Scene.saveDataStreamReport(
    dataStreamList: List<BasicDataStreamBean>,
    measureType: Int
) {
    // Data stream reports pass no callback; measureType goes to the helper's assembly of the
    // stream values.
    val helper = CloudDiagHelper()
    val cloudData = helper.assembleCloudDataByDataStream(dataStreamList, measureType)
    saveReport(helper, cloudData)
}

/**
 * 故障码报告保存
 */
suspend fun Scene.saveFaultCodeReport(
    faultCodeList: List<BasicFaultCodeBean>,
    callback: ((String) -> Unit)? = null
) {
    val helper = CloudDiagHelper()
    val cloudData = helper.assembleCloudDataByFaultCode(faultCodeList)
    saveReport(helper, cloudData, callback)
}

/**
 * 内部统一保存入口：显示加载框后在 IO 线程执行 doSaveReport
 */
private suspend fun Scene.saveReport(
    helper: CloudDiagHelper,
    cloudDataList: List<CloudData>,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    // The dialog is shown before switching to the IO dispatcher. doSaveReport closes it on both
    // the logged-in and the logged-out path.
    LoadDialog.show(requireActivity())
    withIO {
        doSaveReport(helper, cloudDataList, saveSuccessCallback = saveSuccessCallback)
    }
}

/**
 * 保存OBFCM报告
 * ThinkFileService 可用时交给它处理，否则绑定文件服务保存
 */
fun Scene.saveOBFCMReport(oBFCMInfo: OBFCMInfo) {
    // The local_ prefix plus the current millisecond count marks a report id made on the device.
    val localReportId = "local_${System.currentTimeMillis()}"
    val reportJson = buildOBFCMInfoReportJson(localReportId, oBFCMInfo)
    // LogUtils.json prints the built JSON to the log before saving.
    LogUtils.json(reportJson)

    // A registered ThinkFileService saves directly on an IO coroutine. Without one, or when its
    // class cannot be loaded (NoClassDefFoundError), the report goes through the bound
    // THINK_FILE_SERVICE instead.
    try {
        val fileService = ServiceManager.get(ThinkFileService::class)
        if (fileService != null) {
            // This scope is not tied to the scene, so the save goes on after the scene is gone.
            CoroutineScope(Dispatchers.IO).launch {
                saveOBFCMReport(fileService, reportJson, this@saveOBFCMReport, localReportId)
            }
        } else {
            tryToSaveOBFCMReport(localReportId, reportJson)
        }
    } catch (e: NoClassDefFoundError) {
        e.printStackTrace()
        tryToSaveOBFCMReport(localReportId, reportJson)
    }
}

/**
 * 保存OBD检测报告
 * ThinkFileService 可用时交给它处理，否则绑定文件服务保存
 */
fun Scene.saveObdTestReport(obdTestInfo: ObdTestInfo) {
    val localReportId = "local_${System.currentTimeMillis()}"
    val reportJson = buildObdTestReportJson(localReportId, obdTestInfo)
    LogUtils.json(reportJson)

    // Same service choice and fallback as saveOBFCMReport, with the OBD JSON.
    try {
        val fileService = ServiceManager.get(ThinkFileService::class)
        if (fileService != null) {
            CoroutineScope(Dispatchers.IO).launch {
                saveObdTestReport(fileService, reportJson, this@saveObdTestReport, localReportId)
            }
        } else {
            tryToSaveObdTestReport(localReportId, reportJson)
        }
    } catch (e: NoClassDefFoundError) {
        e.printStackTrace()
        tryToSaveObdTestReport(localReportId, reportJson)
    }
}

/**
 * 构建报告 JSON
 */
fun buildReportJson(
    reportId: String,
    filePath: String,
    reportUrl: String,
    cloudDataList: List<CloudData>,
    expandJson: JSONObject? = null
): JSONObject {
    // These fields are shared by all report kinds. The rest are filled in from the CloudData
    // entries below, so a key whose entry type is missing from the list never appears.
    val reportJson = JSONObject().apply {
        put("report_id", reportId)
        put("report_name", FileUtils.getFileName(filePath))
        put("report_time", System.currentTimeMillis().toString())
    }

    val list = ArrayList<SystemFaultCode>()

    // model, year and make are read once before the loop. Each falls back to the running package
    // info when DiagnoseInfo has no value.
    var model = DiagnoseInfo.getInstance().model
    if (TextUtils.isEmpty(model)) {
        model = DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: ""
    }
    var vin = DiagnoseInfo.getInstance().vin
    var year = DiagnoseInfo.getInstance().year
    if (TextUtils.isEmpty(year))
        year = DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: ""
    var carBand: String?
    var make = DiagnoseInfo.getInstance().make  //品牌
    // Only a null make falls back to carSoftName; an empty make is kept.
    if (make == null)
        make = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName
    carBand = make
    // A make containing a newline is kept, with the newline turned into a space and the result
    // trimmed, e.g. "A\nB" becomes "A B". Any other make is kept; the running soft package id,
    // which may be null, stands in only when there is no make.
    carBand =
        if (make?.contains("\n") == true) make.replace("\n", " ").trim()
        else
            make ?: DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid

    // Entries are handled in list order. Later base or vehicle entries overwrite keys, while each
    // system entry adds one SystemFaultCode. Any other type matches no branch and is skipped.
    for (data in cloudDataList) {
        when (CloudDataType.toEnum(data.type)) {
            CloudDataType.BASE_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                // getString throws JSONException when a key is missing, which ends the whole
                // build. repair_state alone has a default, 0, when expandJson lacks it.
                val reportType = contentJson.getString("think_report_type")
                reportJson.put("report_type", reportType)
                reportJson.put("sn", contentJson.getString("pro_serial_no"))
                if (expandJson != null && expandJson.has("repair_state")) {
                    reportJson.put("repair_state", expandJson.getInt("repair_state"))
                } else {
                    reportJson.put("repair_state", 0)
                }

                reportJson.put("soft_package_id", contentJson.getString("softpackageid"))
                reportJson.put("version", contentJson.getString("diagnose_soft_ver"))
                reportJson.put("customer", contentJson.getString("customer"))
                reportJson.put("tester", contentJson.getString("tester"))
            }

            CloudDataType.SYSTEM_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                val dtcs = ArrayList<Dtc>()
                // dtcs and datastreams must both be present as arrays, or getJSONArray throws.
                val dtcsJsonArray: JSONArray = contentJson.getJSONArray("dtcs")  // 故障码
                val dataStreams = ArrayList<DataStream>()
                val dataStreamJsonArray: JSONArray = contentJson.getJSONArray("datastreams")  // 数据流
                lateinit var faultCodeInfoList: List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>
                // runBlocking holds the calling thread until parsing on the IO dispatcher ends, so
                // this system is already in list before the next entry is read.
                runBlocking {
                    withIO {
                        // The dtcs array is read twice: once into detail beans by Gson and once
                        // raw by index. The two are joined by position, e.g. detail 0 supplies the
                        // texts for dtcs[0].
                        faultCodeInfoList = Gson().fromJson(
                            dtcsJsonArray.toString(),
                            object : TypeToken<List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>>() {}.type
                        )
                        // Each entry is a fault code as CloudDiagHelper writes it; its detail texts are the
                        // parsed bean's (its defaults where the entry has none).
                        faultCodeInfoList.forEachIndexed { index, detail ->
                            val dtc = dtcsJsonArray.getJSONObject(index)
                            // optString gives an empty string for an absent id, code, description,
                            // status or showsystem field. A null detail description also becomes
                            // empty.
                            dtcs.add(Dtc(dtc.optString("id"), dtc.optString("code"), dtc.optString("fault_description"),
                                dtc.optString("status"), dtc.optString("showsystem"), detail.description ?: "",
                                detail.reason, detail.repairSuggestions))
                        }
                        // Each data stream object is mapped onto DataStream by Gson through its
                        // field names.
                        for (index in 0 until dataStreamJsonArray.length()) {
                            dataStreams.add(
                                Gson().fromJson(
                                    dataStreamJsonArray.getJSONObject(index).toString(),
                                    DataStream::class.java
                                )
                            )
                        }
                        // The system name loses every "--", e.g. "--Engine--" becomes "Engine".
                        // display_no and is_new_sys default to 0.
                        list.add(
                            SystemFaultCode(
                                contentJson.optString("name_id"),
                                contentJson.getString("system").replace("--", ""),
                                contentJson.optString("system_uid"),
                                contentJson.optInt("display_no"),
                                contentJson.optInt("is_new_sys"),
                                dtcs,
                                dataStreams
                            )
                        )
                    }
                }
            }

            CloudDataType.VEHICLE_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                // The vin from DiagnoseInfo wins; the entry's vin is used only when that one is
                // empty.
                if (TextUtils.isEmpty(vin))
                    vin = contentJson.getString("vin") ?: ""
                reportJson.put("vin", vin)

                // A vehicle saved for this VIN in the local database overrides brand and model
                // with its non-empty manufacturer and vehicleModel. plate is written only when no
                // such vehicle exists.
                val entity: UserVehicleEntity? = EvtaVoDBManager.db
                    .userVehicleDao.getVehicleForVin(vin)

                if (entity != null) {
                    if (TextUtils.isEmpty(entity.manufacturer)) {

                        reportJson.put("brand", carBand)
                    } else {
                        reportJson.put("brand", entity.manufacturer)
                    }
                    if (TextUtils.isEmpty(entity.vehicleModel)) {
                        reportJson.put("model", model)
                    } else {
                        reportJson.put("model", entity.vehicleModel)
                    }
                } else {
                    reportJson.put("plate", contentJson.get("plate_num") ?: "")
                    reportJson.put("brand", carBand)
                    reportJson.put("model", model)
                }
                reportJson.put("year", year)

                val obdMile = DiagnoseConstants.DIAG_ODO_DATA ?: ""

                // Only spaces are removed here, e.g. "1 234km" gives mileage "1234" and mile_unit
                // "1"; text without km is taken as miles with unit "0". With no odometer reading,
                // mileage is empty and the unit comes from mileage_unit: "1" for KM, else "0".
                val mileage = obdMile.replace(" ", "")//里程表
                var mileageStr = ""
                if (TextUtils.isEmpty(mileage)) {
                    if (contentJson.get("mileage_unit") == "KM") {
                        mileageStr = "1"
                    } else {
                        mileageStr = "0"
                    }
                    reportJson.put("mileage", "")
                    reportJson.put("mile_unit", mileageStr)

                } else {
                    if (mileage.contains("km")) {
                        reportJson.put("mileage", mileage.replace("km", ""))//单位km
                        reportJson.put("mile_unit", "1")
                    } else {
                        reportJson.put("mileage", mileage.replace("miles", ""))//单位miles
                        reportJson.put("mile_unit", "0")
                    }
                }
                reportJson.put("displacement", contentJson.getString("displacement"))
            }
        }
    }

    // The collected systems are wrapped in UploadReportDetailsBean with an empty reportUrl and
    // serialized by Gson into data_json. data_version is "1" here, against the empty one of the
    // flat builders.
    val bean = UploadReportDetailsBean()
    bean.data = list
    bean.reportUrl = ""
    reportJson.put("data_json", Gson().toJson(bean))
    reportJson.put("data_version", "1")

    return reportJson
}

private fun Scene.tryToSaveNormalReport(
    reportId: String,
    json: String,
    saveSuccessCallback: ((String) -> Unit)?,
    loadDialog: LoadDialog
) {
    // Nothing happens when the scene has no context. Otherwise the service is started if not
    // running, and once the bind callback fires the save runs on an IO coroutine, passing the
    // dialog and callback on to the Context overload.
    val context = sceneContext
    if (context != null) {
        context.startServiceWhenNotRunning(THINK_FILE_SERVICE)
        context.bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                tryToSaveNormalReport(
                    context,
                    json,
                    this@tryToSaveNormalReport,
                    saveSuccessCallback,
                    reportId,
                    loadDialog
                )
            }
        }
    }
}

/**
 * Same start, bind and launch sequence as tryToSaveNormalReport, for the OBFCM JSON.
 */
private fun Scene.tryToSaveOBFCMReport(reportId: String, json: String) {
    val context = sceneContext
    if (context != null) {
        context.startServiceWhenNotRunning(THINK_FILE_SERVICE)
        context.bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                saveOBFCMReport(context, json, this@tryToSaveOBFCMReport, reportId)
            }
        }
    }
}

/**
 * Same start, bind and launch sequence, for the OBD test JSON.
 */
private fun Scene.tryToSaveObdTestReport(reportId: String, obdTestInfoJson: String) {
    val context = sceneContext
    if (context != null) {
        context.startServiceWhenNotRunning(THINK_FILE_SERVICE)
        context.bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                saveObdTestReport(
                    context,
                    obdTestInfoJson,
                    this@tryToSaveObdTestReport,
                    reportId
                )
            }
        }
    }
}

/**
 * 通过文件服务保存报告，失败时写入操作记录并返回记录结果
 */
internal suspend fun Context.tryToSaveReport(json: String): Boolean {
    // A client proxy for RaMessageThinkFileService is created from this context on each call.
    val raMessageThinkFileService =
        RaClientApi.INSTANCE.create(this, RaMessageThinkFileService::class.java)
    val isSuccess = raMessageThinkFileService.saveReport(json)

    // On a failed save the JSON is written as an operation record, and that record's result
    // becomes the return value. A successful save returns true without a record.
    return if (!isSuccess) {
        RecordTool.addRecord("保存报告", "星卡档案", json)
    } else {
        true
    }
}

private fun Scene.tryUpdateReportUrlWhenUploadSuccess(
    reportId: String,
    dataJson: JSONObject
) {
    // Same start, bind and launch sequence as the save helpers; with no context the URL update is
    // skipped.
    val context = sceneContext
    if (context != null) {
        context.startServiceWhenNotRunning(THINK_FILE_SERVICE)
        context.bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                tryUpdateReportUrlWhenUploadSuccess(context, reportId, dataJson)
            }
        }
    }
}
