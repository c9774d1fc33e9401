/*
 * Sends the network requests of a diagnosis session to its cloud gateway and turns the answers
 * into results for the diagnostic engine and its UI. Most requests enter through
 * setDiagDataForRequsetWebService, which reads "RequestCode" and "data_type" from a Bundle and
 * calls one of the query methods. Most queries run in scopeNetLife under the Lifecycle given to
 * the constructor and answer through a callback. The answer handlers build BasicFaultCodeBean
 * rows, byte frames sent with SendByteDataFeedbackMessage, or Intents passed to the listener's
 * onReceive. Online fault-code lookups share state across calls: the code list, currQueryNo, the
 * collected rows and the current data type. Each answer therefore starts the next request until
 * the list is done.
 */
package com.evtavo.diagnosebase.basic.logic

import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.scope.AndroidScope
import com.evtavo.diagnosebase.bean.net.SQ_InfoResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.utils.getImagesPath
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList
import java.util.Vector
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.OnLineDtcQueryWithJsonResponse
import com.evtavo.diagnosebase.bean.net.OnLineArithResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodesWithSysQueryResponse
import com.evtavo.diagnosebase.view.MessageDialog
import java.util.Locale
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodeQueryResponse
import com.evtavo.diagnosebase.utils.SignUtils
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Response
import okhttp3.internal.headersContentLength
import com.blankj.utilcode.util.AppUtils
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.drake.net.Post
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.diagnosebase.utils.isEmpty
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONObject
import com.renvenix.diagnosemodule.DiagnoseBusiness
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.diagnosebase.bean.net.ADASFileDataResponse
import com.evtavo.diagnosebase.bean.net.DTC_DSResult
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import java.util.HashMap
import com.drake.net.Get
import com.evtavo.diagnosebase.bean.net.GetHelpDocResponse
import kotlinx.coroutines.Deferred
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.withIO
import android.annotation.SuppressLint
import com.evtavo.diagnosebase.bean.net.OnlineFaultCodeHelpInfo
import com.evtavo.diagnosebase.bean.net.PermissionResponse
import com.evtavo.diagnosebase.bean.net.ifFailed

/**
 * Implementing LifecycleOwner with the lifecycle passed in means the scopeNetLife blocks started
 * here follow that Lifecycle. One instance holds the state of the lookups it runs, so two lookups
 * started on the same instance share currQueryNo, the collected rows and the current data type.
 */
class DiagnoseNetDataRequest(override val lifecycle: Lifecycle) : LifecycleOwner {

    private var horiBar: ProgressBar? = null
    /**
     * Created anew by ToShowDTCOrFunctionHelp and by request 60009. The help handlers, the PDF
     * download progress and updateProgressTxt all reach the most recent dialog, so a second dialog
     * replaces the reference to the first.
     */
    internal var waitDialog: WaitDialog? = null

    /**
     * Cleared when a help request starts and set by the help dialog's cancel handler in the
     * companion object.
     */
    private var isCancelRequest: Boolean = false

    private lateinit var queryArgToWebSiteBean: BasicQueryArgToWebSiteBean

    /**
     * Picks the help endpoint in onLineFaultCodeHehpQuery. onLineFaultCodeQuery sets it false and
     * onLineFaultCodeQueryWithSysByDeviceID sets it true, so a help query uses the endpoint of
     * whichever kind of fault-code query ran last on this instance.
     */
    var isDTCHelpNewURL: Boolean = false
    private var currQueryNo: Int = 0  //当前查询的序号
    /**
     * dataid, dataversion, language, type and softID hold the arguments of the latest
     * ToShowDTCOrFunctionHelp call until the 60001 branch of setDiagDataForRequsetWebService sends
     * them.
     */
    private var dataid: String? = null
    private var dataversion: String? = null


    /**
     * Filled by queryDTCOrDocHandle from a successful help-document answer, just before it
     * dispatches request 60002 to download that document.
     */
    internal var pdfUrl: String? = null

    private var language: String? = null
    private var type: String? = null
    private var softID: String? = null
    /**
     * Progress dialog of an online fault-code lookup and of onLineArithQuery.
     * doSthForFinlishOnlineQuery creates it only when it is null and then reuses it for every
     * later query of the lookup.
     */
    internal var mConnectWaitDialog: DiagnoseWaitDialog? = null
    private var onlineArithBean: BasicOnlineArithBean? = null

    private var arrListUploadDTCDSInfo: Vector<DTCDSUtils.DTCDSFileInfo>? = null
    /**
     * arrayListECUDownload and currECUFileDownloadNo feed updateProgressTxt as "done / total".
     * Request 60009 replaces the list and sets the counter to 0.
     */
    internal var arrayListECUDownload: ArrayList<BasicDiagDownloadFileBean>? = null
    private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null
    internal var currECUFileDownloadNo: Int = 0
    private var currUploadDTCDSInfoNo: Int = 0

    /**
     * These instance URLs read CLOUD once, when the instance is constructed, so each instance
     * keeps the gateway chosen at that moment.
     */
    internal val funch_url = CLOUD + "api/api/zyOnline/queryTcFunchDocBycondition"
    internal val url = CLOUD + "api/api/zyOnline/queryTcHelpDtcDocBycondition"
    internal val zipResponse_url = CLOUD + "api/api/zyOnline/zipResponse/"
    val online_Response_url = CLOUD + "api/api/zyOnline/queryResponseByKey"
    private val online_Request_url = CLOUD + "api/api/zyOnline/queryRequestByKey"
    private val onlineFaultCodeQuery_url = CLOUD + "api/api/zyOnline/onLineFaultCodeQuery"
    private val onlineFaultCodeQueryHelp_url = CLOUD + "api/api/zyOnline/onlineFaultCodeQueryHelp"
    private val onlineArithQuery_url = CLOUD + "api/api/zyOnline/onlineArithQuery"
    private val onlineArithQuery_url_new = CLOUD + "api/api/zyOnline/onlineArithQueryNew"
    private val onlineFaultCodeQueryHelpWithSys_url =
        CLOUD + "api/api/zyOnline/onlineFaultCodeQueryHelpWithSys"
    private val onlineFaultCodeQueryWithSys_url =
        CLOUD + "api/api/zyOnline/onLineFaultCodeQueryWithSys"
    /**
     * Unlike the URLs around it, the report upload URL does not use CLOUD; API_CONFIG_CN alone
     * chooses between two report hosts.
     */
    private val uploadReport_url =
        if (DiagnoseConstants.API_CONFIG_CN) "http://report-a.example/Home/Cloud/upload_report_data?"
        else "http://report-b.example/Home/Cloud/upload_report_data?"
    internal val uploadcarinfo_url = CLOUD + "api/api/zyOnline/upLoadDiagnoseCarInfo"
    private val ds_get_dtcs_ds_url = CLOUD + "api/api/zyOnline/getDTCDSInfo"
    /**
     * db_key and filePathBWM_FP_download are stored by request 60004 before its query is sent.
     * Bundle values that are missing become the text "null" through toString().
     */
    private var db_key: String = ""
    private var filePathBWM_FP_download: String = ""
    /**
     * Written at the start of every setDiagDataForRequsetWebService call. The answer handlers read
     * it again when each answer arrives, so the type in force at that later moment decides how an
     * answer is treated.
     */
    private var currTRANSDIAGInfo_DataType: String = ""
    /**
     * Holds one status Int per downloaded file. endDownloadDiagMultFile sends their low bytes
     * under type "93" and then empties the list; request 60009 also empties it before it starts.
     */
    internal val arrECUDownloadStatus: ArrayList<Int> = ArrayList()

    internal fun SendByteDataFeedbackMessage(
        type: String,
        pendingData: ByteArray,
        listener: DiagnoseCallback?
    ) {
        // With a null listener the frame is dropped without any notice to the caller.
        listener?.SendByteDataFeedbackMessage(type, pendingData)
    }

    /**
     * Only shows a toast; codes outside the listed ones, including 0, pass silently.
     */
    internal fun checkRetCode(code: Int) {
        when (code) {
            771 -> {
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_cc_sn_not_match)
            }

            406, 614 -> {
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_requse_count_over)
            }

            615 -> {
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_clock_count_over)
            }

            616 -> {
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_ctr_ip)
            }


            else -> {}
        }
    }

    /**
     * The toast of a server code (checkRetCode's) and the code the engine is answered for it: the code's low byte where it
     * has a toast of its own, else 0 (no code of its own).
     */
    internal fun showToastInfoByCodeValue(code: Int): Byte {
        // The toast comes first, so callers that discard the returned byte still get the user
        // message.
        checkRetCode(code)
        return when (code) {
            // Worked example: 771 is 0x303, so the byte returned is 0x03; 406 (0x196) gives 0x96
            // and 614 (0x266) gives 0x66. Any code not listed gives 0.
            771, 406, 614, 615, 616 -> (code and 0xFF).toByte()
            else -> 0
        }
    }

    /** The car-info upload after a successful calculation: the request 600028 of this session's software. */
    private fun startUpCarInfo(bundle: Bundle?, listener: DiagnoseCallback?) {
        val request = bundle ?: Bundle()
        request.putInt("RequestCode", 600028)
        setDiagDataForRequsetWebService(request, listener)
    }

    /**
     * A request's failure handed to its caller as the first commit's requests do: the exception itself where the caller
     * takes any answer, else a failed answer of the type it takes (the code 8 of this file's other network failures).
     */
    private inline fun <reified T : Any> scopeErrorHandler(e: Throwable, result: (T) -> Unit) {
        // With T = Any, as in getVinByAutoSearch, every Throwable matches and is passed on as it
        // is. For a T that extends BaseResponse, a fresh instance is made through its no-argument
        // constructor and marked as failed. For any other T the callback is never invoked.
        if (e is T) {
            result(e)
        } else if (BaseResponse::class.java.isAssignableFrom(T::class.java)) {
            val failed = T::class.java.getDeclaredConstructor().newInstance() as BaseResponse
            failed.code = 8
            failed.message = e.message ?: "电信网络异常,未知网络请求异常！"
            result(failed as T)
        }
    }

    /** The gateway API version the requests send ("ver"), as the VIN search sends it. */
    private val version = "5.3.0"

    /** The failure answer of the report upload: the code 8 of this file's other network failures, as the report host answers. */
    private val eCode: JSONObject
        get() = JSONObject().put("code", 8).put("msg", "电信网络异常,未知网络请求异常！")


    /**
     * Systems of a "26" lookup, replaced by request 600015. Only systems with isFaultCodeOnline
     * are queried, and their rows are added to each system's own systemFaultCodeBean list.
     */
    private var arrayListSystemOnlineCodeLib: ArrayList<BasicSystemStatusBean> = ArrayList()
    /**
     * Rows of the per-code ("81"), whole-list ("86") and JSON (600042) lookups. It is cleared when
     * a lookup starts, so rows of an earlier lookup are not sent again.
     */
    private val arrayAfterOnlineQueryFaultCode: ArrayList<BasicFaultCodeBean> = ArrayList()
    /**
     * Total for a "26" lookup: the number of systems with isFaultCodeOnline set, counted by
     * request 600015.
     */
    private var sizeOnlineSystemFaultCode: Int = 0
    /**
     * The part of a "26…" data type after its first two characters, passed on to
     * showSystemStatusData when the system lookup ends.
     */
    private var strContinue: String = "0"
    /**
     * Fixed path that request 60005 hands to uploadzipFileByKey for data type "65".
     */
    private val filePathBWM_FP_UPLOAD = getImagesPath() + "/BWM_FP_UPLOAD.zip"
    private var dtc_ds_softid: String = ""
    /**
     * Always true, so every help failure and cancel path below also sends the "74" feedback.
     */
    private val isDTDHelpNeedRet: Boolean = true


    /**
     * Answer handler of request 600043 (see processOnlineDTC). Only an SQ_InfoResponse reaches the
     * diagnosis, through retJson2Diagnose. A null answer, or a response of any other type, is
     * reported as a failure of the calculation query type.
     */
    private fun doSthForFinishOnlineArithQueryWithJson(obj: Any?) {

        // Closes the loader that the 600042–600045 branch opens when dtcDispt is 1; the call is
        // made on every answer, whether the loader was shown or not.
        LoadDialog.dismiss(Utils.getApp())

        val baseResponse: SQ_InfoResponse? = if (obj is SQ_InfoResponse) obj else null

        if (null == baseResponse) {
            SysListTopViewUtils.getInstance().retDiagWhenFailureWithCodeVer(
                SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_CAL,
                SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NOT_GET_DATA,
                "",
                2
            )
            return
        }

        SysListTopViewUtils.getInstance()
            .retJson2Diagnose(baseResponse.jsonData)
    }

    companion object {
        /**
         * The argument only decides between the two results. Any non-null value, whatever it
         * holds, gives the serial number stored under "number_sn", and null gives an empty string.
         */
        fun getDiagnoseSn(displaySn:String?): String {
            displaySn?.let {
                return SPUtils.getInstance().getString("number_sn")!!
            }
            return ""
        }




        private const val TAG = "DiagnoseNetDataRequest"
        /**
         * CLOUD follows API_CONFIG_CN; the setting standin.host.gateway points it at a stand-in on this machine. It is
         * read where a URL is built: the URLs of the companion object keep what it was when they were made.
         */
        internal val CLOUD get() = System.getProperty("standin.host.gateway") ?: if (DiagnoseConstants.API_CONFIG_CN) "https://gateway-b.example/"
        else "https://gateway-c.example/"
        const val GET_PLATE_VIN = "https://gateway-a.example/api/api/zyOnline/getPlateByVin"
        /** The multi-file download; the setting standin.host.storage points its host at a stand-in on this machine (read per request). */
        internal val download_multi_files_url get() = System.getProperty("standin.host.storage")?.let { it + "rs/tcguard/dl" }
            ?: if (DiagnoseConstants.API_CONFIG_CN) "https://storage-a.example/rs/tcguard/dl"
            else "https://storage-b.example/rs/tcguard/dl"
        val download_dl_files_url =
            if (DiagnoseConstants.API_CONFIG_CN) "https://storage-a.example/files" else "https://storage-b.example/files"
        internal val ds_upload_dtcs_ds_url = CLOUD + "api/api/zyOnline/upLoadDTCDSInfo"
        internal val ADAS_GET_DATA_URL = CLOUD + "api" + "/api/zyOnline/getAdasKeyBySn"
        private val ADAS_GET_DATA_HD_URL = "http://portal-a.example/rest/syscode/getHdAdasKeyBySn.json"
        private val AUTO_SEARCH_HOST = if (DiagnoseConstants.API_CONFIG_CN) "http://backend-a.example/" else "http://backend-b.example/"
        /** The VIN search; the setting standin.host.autosearch points its host at a stand-in on this machine (read per request). */
        internal val AUTO_SEARCH_URL get() = (System.getProperty("standin.host.autosearch") ?: AUTO_SEARCH_HOST) + "api/getBrandByOldVin"
        internal val DIAGNOSE_QUERY_WEBSITE = CLOUD + "api/api/zyOnline/queryBenzCarDataJson"
        internal val SOFT_PACKAGE_DOWNLOAD_URL = CLOUD + "api" + "/api/softInfo/getDataPageByLanType"

        internal val DOWNLOAD_FIRMWARE_LIST =
            CLOUD + "api/api/zyPublicSoft/tcPadPublicSoft"
        internal var NEW_DOWNLOAD_FIRMWARE_LIST =
            CLOUD + "api/api/publicSoftInfo/getPublicSoftListBySn"

        internal val DOWNLOAD_FIRMWARE = CLOUD + "api/api/zyOnline/pointdown"
        internal val DOWNLOAD_FIRMWARE_ENCRY =
            CLOUD + "api/api/zyOnline/downloadPublicSoftWsNew"
        private val SOFT_ONE_SUB_PACK_LIST =
            CLOUD + "api/api/zyPublicSoft/tcQueryDiagSoftSubPackOneSoft"
        private val SOFT_ALL_SUB_PACK_LIST =
            CLOUD + "api/api/zyPublicSoft/centerQueryDiagSoftSubPackOneSoft"

        internal val DOWNLOAD_ECU_FILE_URL =
            if (DiagnoseConstants.API_CONFIG_CN) " " + CLOUD + "api/api/zyOnline/downloadProgrammingFile" else CLOUD + "api/api/zyOnline/downloadProgrammingFile_US"

        internal val ONLINE_URL = CLOUD + "api/api/zyOnline/getOnlineJson"
        /**
         * A getter, so unlike the neighbouring values it reads CLOUD again on each use.
         */
        internal val AUTO_UPLOAD_DIAG_LOG_URL get() =
            CLOUD + "api/api/feedbackInfo/addDiagFeedbackAuto"
        internal val THINKCLOUD_URL_FUNCTION =
            CLOUD + "api/api/zyOnline/genericFunction"
        const val UPLOAD_ECU_PROGRAM_DATA = "uploadEcuProgramData"
        internal val SEARCH_ECU_URL = CLOUD + "api/api/zyOnline/getEcuProgramData"
        const val UPLOAD_IO_TEST_REPORT_DATA =
            "https://gateway-a.example/api/api/device/updateTestResultBySn"
        internal val FILE_UPLOAD =
            if (DiagnoseConstants.API_CONFIG_CN) "http://backend-a.example/api/file_upload" else "http://backend-c.example/api/publicUpload"
        const val DIAGREQ_UPLOADZIP_METHOD_NEW = "diagreq_uploadzip_method_new"
        private val DIAGREQ_UPLOADZIP_URL =
            CLOUD + "online/kiswb/xmlRequest/"
        const val DIAGREQ_UPLOADXML_METHOD_NEW = "diagreq_uploadxml_method_new"
        private val DIAGREQ_UPLOADXML_URL =
            CLOUD + "online/kiswb/zipRequest/"

        // Error handler of the key request: reports that no result arrived
        private fun askOnLineRequestByKeyError(
            function: (PermissionResponse?) -> kotlin.Unit,
            scope: AndroidScope,
            throwable: kotlin.Throwable
        ) {
            function.invoke(null)
        }

        // Cancel handler of the help dialog: tells the diagnosis and marks the request as cancelled
        private fun toShowDTCOrFunctionHelp(
            request: DiagnoseNetDataRequest,
            callback: DiagnoseCallback?,
            dialogs: DialogInterface?
        ) {

            if (request.isDTDHelpNeedRet) {
                callback!!.SendFeedbackMessage(
                    "74",
                    "ff",
                    3
                )
            }
            request.isCancelRequest = true

        }

        private fun upLoadDTCDSInfoError(
            function: (BaseResponse?) -> kotlin.Unit,
            scope: AndroidScope,
            throwable: kotlin.Throwable
        ) {
            function.invoke(null)
        }

        private fun upLoadDiagnoseCarInfoError(
            function: (BaseResponse?) -> kotlin.Unit,
            scope: AndroidScope,
            throwable: kotlin.Throwable
        ) {
            function.invoke(null)
        }

    }




    /**
     * Answer handler of request 600042. A response with code 0 is turned into one
     * BasicFaultCodeBean per dtc_info entry. clr_butt 1 sets the SS_TCODE_CDTC button type, and
     * dtc_dispt 1 sends the rows to the UI callback under "81" instead of storing them with
     * SysListTopViewUtils.
     */
    private fun doSthForFinishOnlineQueryWithJson(result: Any?) {
        LoadDialog.dismiss(Utils.getApp())

        // Cleared before the answer is checked, so after a failed query the list is empty rather
        // than holding the previous rows.
        arrayAfterOnlineQueryFaultCode.clear()
        val response = result as? OnLineDtcQueryWithJsonResponse
        if (response != null && response.code == 0) {
            //有效数据
            val onlineQueryInfo = response.dtc_info
            val len = onlineQueryInfo.size
            var basicInfo: BasicFaultCodeBean
            for (i in 0 until len) {
                val faultCodItemInfo = onlineQueryInfo[i]

                basicInfo = BasicFaultCodeBean()

                basicInfo.title = faultCodItemInfo.code
                basicInfo.context = faultCodItemInfo.desc
                if (!TextUtils.isEmpty(faultCodItemInfo.help)) {
                    basicInfo.help = faultCodItemInfo.help
                }

                basicInfo.dtcBtnType = faultCodItemInfo.dtc_butt

                // Checked after help, so a non-empty ol_hpath replaces a plain help text and marks
                // the help as HTML.
                if (!TextUtils.isEmpty(faultCodItemInfo.ol_hpath)) {
                    basicInfo.setHelpIsHtml(true)
                    basicInfo.help = faultCodItemInfo.ol_hpath
                }
                basicInfo.status = faultCodItemInfo.sta
                basicInfo.samllCode = faultCodItemInfo.scode_desc
                arrayAfterOnlineQueryFaultCode.add(basicInfo)
            }

            if (response.clr_butt == 1) {
                SysListTopViewUtils.getInstance().setBtnTypeInSystemDTC(SysListTopViewUtils.SS_TCODE_CDTC)
            }

            if (response.dtc_dispt == 1) {
                var basicFaultCodeDiagCallback =
                    DiagnoseCreate.uIDataBusinessCallBack
                basicFaultCodeDiagCallback?.onDiagnoseFaultCodeDataCallback(
                    "81",
                    arrayAfterOnlineQueryFaultCode,
                    null
                )
            } else {
                SysListTopViewUtils.getInstance()
                    .setDTCsAfterQueryOnline(arrayAfterOnlineQueryFaultCode)
            }
            return
        }
        // A response with a non-zero code reports that code; a null answer, or one of another
        // type, reports QUERY_WITH_JSON_ERROR_NOT_GET_DATA.
        var code: Int = if (response != null) {
            response.code
        } else {
            SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NOT_GET_DATA
        }
        SysListTopViewUtils.getInstance().retDiagWhenFailureWithCodeVer(
            SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_DTC,
            code,
            "Return no data!",
            2
        )
    }


    /**
     * Answer handler of request 600044. It differs from the 600045 handler below only in the data
     * type reported on failure.
     */
    private fun doSthForFinishOnlineSQINFO(result: Any?) {

        LoadDialog.dismiss(Utils.getApp())
        val response: SQ_InfoResponse? = result as? SQ_InfoResponse
        if (response == null) {
            SysListTopViewUtils.getInstance().retDiagWhenFailureWithCodeVer(
                SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_SQINFO,
                SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NOT_GET_DATA, "", 2
            )
            return
        }
        SysListTopViewUtils.getInstance().retJson2Diagnose(response.jsonData)

    }


    /**
     * Answer handler of request 600045, reported under DATA_TYPE_ONLINE_QUERY_WITH_JSON_GETDATA
     * when no SQ_InfoResponse arrives.
     */
    private fun doSthForFinishOnlineSQQUERYINFO(result: Any?) {
        LoadDialog.dismiss(Utils.getApp())
        val response: SQ_InfoResponse? = result as? SQ_InfoResponse
        if (response == null) {
            SysListTopViewUtils.getInstance().retDiagWhenFailureWithCodeVer(
                SysListTopViewUtils.DATA_TYPE_ONLINE_QUERY_WITH_JSON_GETDATA,
                SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NOT_GET_DATA, "", 2
            )
            return
        }
        SysListTopViewUtils.getInstance().retJson2Diagnose(response.jsonData)
    }



    private fun doSthForFinlishOneDTCDSFileUpload(isSucc: Boolean, bundle: Bundle, listener: DiagnoseCallback?) {
        if (isSucc) {
            DTCDSUtils.delTmpFileByFileName(arrListUploadDTCDSInfo!!.get(currUploadDTCDSInfoNo).file_name)
        }
        currUploadDTCDSInfoNo++
        if (currUploadDTCDSInfoNo != arrListUploadDTCDSInfo!!.size) {
            setDiagDataForRequsetWebService(bundle, listener)
        }
    }


    /**
     * Offers the purchase dialog when a download needs buying. The cancel button and the go-to-buy
     * button both end the download with bCallService false, so the engine receives a status of 0
     * for every file.
     */
    internal fun doSthForFinlishOneFileDownloadNeedBuy(listener: DiagnoseCallback?) {
        waitDialog?.dismiss()
        var msgDialog = MessageDialog(Utils.getApp())
        msgDialog.setBetaOnClickListener(R.string.diag_cancel, true,View.OnClickListener{
            endDownloadDiagMultFile(false,listener)
        })
        msgDialog.show(Utils.getApp().getString(R.string.diag_dialog_title_default),
            Utils.getApp().getString(R.string.diag_onlineprograming_tip_need_buy),
            Utils.getApp().getString(R.string.diag_onlineprograming_tip_go_buy),View.OnClickListener{
            endDownloadDiagMultFile(false,listener)
        })
    }


    private fun doSthForFinlishOnlineArithQuery(result: Any?, bundle: Bundle?, listener: DiagnoseCallback?) {
        LoadDialog.dismiss(Utils.getApp())
        val response: OnLineArithResponse? = result as? OnLineArithResponse
        if (response != null && response.code == 0) {


            val data: String = response.logicData
            val len = data.length
            val sendData = ByteArray(len + 5)
            sendData[0] = 0x00
            val t4: Int = len + 2
            sendData[1] = (t4 shr 8 and 0xFF).toByte()
            sendData[2] = (t4 and 0xFF).toByte()
            sendData[3] = 0x00
            sendData[len + 4] = 0x00
            val temp: ByteArray = data.toByteArray()
            System.arraycopy(temp, 0, sendData, 4, len)
            SendByteDataFeedbackMessage("82", sendData, listener)

            if (FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "CalcLine")) {
                startUpCarInfo(bundle, listener)
            }
        } else {
            var code: Byte = 0xef.toByte()
            if (response != null) {
                code = (response.code and 0xFF).toByte()
                val toastCode = showToastInfoByCodeValue(response.code)
                if (toastCode != 0.toByte()) {
                    code = toastCode
                }
            }
            SendByteDataFeedbackMessage(
                "82", byteArrayOf(
                    0x00, 0x00, 0x01, code
                ), listener
            )
        }
    }


    /**
     * Answer handler of every online fault-code request, chosen by currTRANSDIAGInfo_DataType.
     * "83" (help) and "86" (whole list in one request) finish after their single answer. "26"
     * handles one system per answer and "81" handles one code per answer. Both then advance
     * currQueryNo and either report the collected results or send the next request, so the lookup
     * runs as a chain of callbacks.
     */
    private fun doSthForFinlishOnlineQuery(result: Any?, serialNo: String, packageId: String, listener: DiagnoseCallback?) {
        if (currTRANSDIAGInfo_DataType == "83") {
            LoadDialog.dismiss(ActivityUtils.getTopActivity())
            showOnlineFaultCodeHelpInfo(result, listener)
            return
        } else if (currTRANSDIAGInfo_DataType == "86") {
            LoadDialog.dismiss(ActivityUtils.getTopActivity())
            doWithForFinishOnLineQueryWithSys(result, listener)
            return
        }

        if (currTRANSDIAGInfo_DataType == "26") {
            // doWithOnlineFCSysWithRet returns false only when RetErrCodeOLDTC is supported and
            // the answer was missing or carried an error code. The lookup then stops, and the
            // error frame below is sent instead of the system list.
            if (!doWithOnlineFCSysWithRet(result)) {
                mConnectWaitDialog?.dismiss()
                val code: Int
                if (result != null) {
                    code = (result as OnLineFaultCodesWithSysQueryResponse).code
                } else {
                    code = 2
                }

                // The frame is 00 00 03 FE followed by the code as two bytes, high byte first.
                // Code 2 (no answer) gives 00 00 03 FE 00 02, and code 771 gives 00 00 03 FE 03
                // 03.
                SendByteDataFeedbackMessage(
                    "82", byteArrayOf(
                        0x00,
                        0x00,
                        0x03,
                        0xfe.toByte(),
                        (code shr 8 and 0xFF).toByte(),
                        (code and 0xFF).toByte()
                    ), listener
                )
                return
            }
        } else {
            doWithOnlineFCOneByOne(result)
        }

        // The counter is advanced before it is compared, so it counts completed queries. It finishes
        // once it reaches the total (a total of zero finishes after the first, empty answer).
        currQueryNo++
        var sizeXK: Int = 0

        // For "26" the total counts systems, not codes: a system with five online codes is one
        // query.
        if (currTRANSDIAGInfo_DataType == "26") {
            sizeXK = sizeOnlineSystemFaultCode
        } else {
            sizeXK = arrayListOnlineCodeLib!!.size
        }
        // Worked example: with three codes, the answers bring currQueryNo to 1 and then 2, each of
        // which sends the next query, and then to 3, which ends the lookup.
        if (currQueryNo >= sizeXK) { //在线诊断系统错误码请求结束
            mConnectWaitDialog?.dismiss()
            if (currTRANSDIAGInfo_DataType == "26") {
                // The system list carries the rows that doWithOnlineFCSysWithRet added to each
                // system, together with strContinue from request 600015.
                TransDiagInfoLogic.showSystemStatusData(
                    "3000",
                    "26",
                    arrayListSystemOnlineCodeLib,
                    strContinue,
                    listener
                )
            } else {
                var basicFaultCodeDiagCallback =
                    DiagnoseCreate.uIDataBusinessCallBack
                basicFaultCodeDiagCallback?.onDiagnoseFaultCodeDataCallback(
                    "81",
                    arrayAfterOnlineQueryFaultCode,
                    null
                )
            }
            return
        }
        // Created once per lookup and not cancellable, so the user cannot close it between
        // queries. It is dismissed only when the lookup ends or stops on an error.
        if (mConnectWaitDialog == null) {
            mConnectWaitDialog = DiagnoseWaitDialog(
                ActivityUtils.getTopActivity(),  true,
                Utils.getApp().getResources().getString(R.string.diag_common_title_tips)
                , "", listener
            )
            mConnectWaitDialog?.setCanceledOnTouchOutside(false);
            mConnectWaitDialog?.setCancelable(false)
        }
        if (mConnectWaitDialog != null) {
            val waitMessage = Utils.getApp().getResources().getString(R.string.diag_custom_diaglog_message)
            val progressLabel = Utils.getApp().getResources().getString(R.string.diag_down_progress_txt)
            val currQueryNo = currQueryNo
            // Shows the completed count, for example "2 / 5" after two of five queries.
            var updatePro = "$waitMessage\n                 $progressLabel: $currQueryNo / $sizeXK"
            mConnectWaitDialog?.updateMessage(updatePro)
            if (mConnectWaitDialog != null && !mConnectWaitDialog!!.isShowing()) {
                mConnectWaitDialog?.show()
            }
        }
        // Starts the next query for the new currQueryNo; its answer re-enters this method.
        onlineFaultCodeNetRequest(serialNo, packageId, listener)
    }


    /**
     * Handler of the single "86" answer: the i-th entry of dtcs belongs to the i-th code of
     * arrayListOnlineCodeLib, and each code gets a row from the answer when one exists. If
     * RetErrCodeOLDTC is supported, a missing answer or an error code stops everything with the
     * error frame, and a short dtcs list ends the loop keeping earlier rows. Without that support,
     * a code with no answer entry gets a default row.
     */
    private fun doWithForFinishOnLineQueryWithSys(result: Any?, listener: DiagnoseCallback?) {

        val response: OnLineFaultCodesWithSysQueryResponse?
        response=result as OnLineFaultCodesWithSysQueryResponse?
        val retErrCodeOLDTC: Boolean = FuncfgUtil.getVersionSupSomeFunBoolean(
            DiagnoseConstants.DIAGNOSE_LIB_PATH,
            "RetErrCodeOLDTC"
        )
        var n = arrayListOnlineCodeLib!!.size
        var needDefault: Boolean = false
        var code = 2
        for (i in 0 until n) {
            val onlineCodeLib = arrayListOnlineCodeLib!!.get(i)
            val id = onlineCodeLib.getCodeID()
            val bean: BasicFaultCodeBean = BasicFaultCodeBean()
            bean.setId(id)
            // The elvis operator binds before the comparison, so a null dtcs list counts as size 0
            // and this branch is skipped.
            if (result != null && response?.code == 0 && response?.dtcs?.size?:0 > i) {
                //有效数据
                val response_OL = response.dtcs!!.get(i)
                var retCode = response_OL.dtcCode
                var retContext = response_OL.dtcDesc


                // Worked example: smallCode "0000001A" with a small description appends " - 1A" to
                // the title, and " - " plus that description to the text. A smallCode of FFFFFFFF,
                // in any case, appends nothing.
                if (!onlineCodeLib.getSmallCode().equals("FFFFFFFF", true)) {
                    if (!TextUtils.isEmpty(response_OL.dtcSmallDesc)) {
                        retCode = retCode + " - " + onlineCodeLib.getSmallCode().substring(6, 8)
                        retContext =
                            retContext + " - " + response_OL.dtcSmallDesc
                    }
                }
                //设置
                bean.title = retCode
                bean.context = retContext
                bean.status = response_OL.dtcStatus
                bean.samllCode = response_OL.dtcSmallDesc

                val helpId = onlineCodeLib.getHelpID()
                // Help ids that begin with FF, in either case, are not attached, so the row shows
                // no help.
                if (!helpId.uppercase(Locale.getDefault()).startsWith("FF")) {
                    bean.help = onlineCodeLib.getHelpID()
                }
                // A helpType of 0x01 sets the row's freeze flag.
                bean.setHasFreeze(onlineCodeLib.getHelpType() == 0x01)

                arrayAfterOnlineQueryFaultCode.add(bean)
            } else if(retErrCodeOLDTC ){
                if (result == null) {
                    needDefault = true
                    code = 2
                    break
                }
                if (response!!.code != 0) {
                    needDefault = true
                    code = response.code
                    break
                }
                if (response.dtcs!!.size > i) {
                    arrayAfterOnlineQueryFaultCode.add(bean)
                } else {
                    // no more online results, keep the ones collected so far
                    break
                }
            }else{
                setDefaultFaultCodeDataByOnlineCodeID(id, bean)
                // For an answer whose code is 0 but whose dtcs list is too short, this shows no
                // toast, since code 0 has none.
                if (result != null) {
                    showToastInfoByCodeValue(response?.code ?: 0)
                }
                arrayAfterOnlineQueryFaultCode.add(bean)
            }
        }
        if(needDefault){
            SendByteDataFeedbackMessage(
                "82", byteArrayOf(
                    0x00,
                    0x00,
                    0x03,
                    0xfe.toByte(),
                    (code shr 8 and 0xFF).toByte(),
                    (code and 0xFF).toByte()
                ), listener
            )
            return
        }
        // Rows go to the UI, and the car info is uploaded, only outside system scanning. For form
        // type 115 the rows are also stored with SysListTopViewUtils, and both can happen for one
        // answer.
        if (!SysListTopViewUtils.getInstance().isOnLineDTCInSystemScanning()) {

            var basicFaultCodeDiagCallback =
                DiagnoseCreate.uIDataBusinessCallBack
            basicFaultCodeDiagCallback?.onDiagnoseFaultCodeDataCallback(
                "81",
                arrayAfterOnlineQueryFaultCode,
                null
            )
            val softPackageid = listener?.diagnoseRunningInfo?.softPackageid ?: ""
            // The upload's answer is ignored.
            UpLoadDiagnoseCarInfo(softPackageid) { }
        }

        //如果是115版本，添加错误码信息
        if (SysListTopViewUtils.getInstance().isOnLineDTCFormType115()) {
            SysListTopViewUtils.getInstance().setDTCsAfterQueryOnline(arrayAfterOnlineQueryFaultCode)
        }
    }


    /**
     * Builds the row for arrayListOnlineCodeLib[currQueryNo] from a "81" answer, so it must run
     * before doSthForFinlishOnlineQuery advances the counter. A missing answer gives only the
     * default row, without help or freeze data. An answer with an error code gives the default row
     * plus a toast, the help id and the freeze flag.
     */
    private fun doWithOnlineFCOneByOne(result: Any?) {
        val onlineCodeLib = arrayListOnlineCodeLib!![currQueryNo]
        val codeID = onlineCodeLib.codeID
        val faultCodeBean = BasicFaultCodeBean()
        faultCodeBean.id = codeID
        if (null == result) {
            setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean)
        } else {
            val ret = result!! as OnLineFaultCodeQueryResponse
            if (ret.code != 0x0) {
                setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean)
                showToastInfoByCodeValue(ret.code)
            } else {
                var title: String = ret.dtcCode.orEmpty()
                var desc: String? = ret.dtcDesc
                if (!onlineCodeLib.smallCode.equals("FFFFFFFF", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(ret.dtcSmallDesc)) {
                        title += " - " + onlineCodeLib.smallCode.substring(6, 8)
                        desc = desc + " - " + ret.dtcSmallDesc
                    }
                }
                faultCodeBean.title = title
                faultCodeBean.context = desc
                faultCodeBean.status = ret.dtcStatus //设置状态
                faultCodeBean.samllCode = ret.dtcSmallDesc
            }

            // add help id
            if (!onlineCodeLib.helpID.uppercase(Locale.getDefault()).startsWith("FF")) {
                faultCodeBean.help = onlineCodeLib.helpID
            }

            // add has freeze
            faultCodeBean.setHasFreeze(onlineCodeLib.helpType == 1)
        }
        arrayAfterOnlineQueryFaultCode.add(faultCodeBean)
    }

    /**
     * Fills the system at currQueryNo from a "26" answer, and returns false only when
     * RetErrCodeOLDTC is supported and the answer is missing or carries an error code. Without
     * that support, such answers give default rows for all of the system's codes. With no current
     * system it returns true and adds nothing.
     */
    private fun doWithOnlineFCSysWithRet(result: Any?): Boolean {
        var isFinishAll = true
        val querySystem = getCurrentQuerySystemBean()
        if (null != querySystem) {
            val isSupportErrCodeOL = FuncfgUtil.getVersionSupSomeFunBoolean(
                DiagnoseConstants.DIAGNOSE_LIB_PATH,
                "RetErrCodeOLDTC"
            )
            if (null == result) {
                if (!isSupportErrCodeOL) {
                    setDefaultFaultCodeDataToSystemBean(querySystem) //直接返回空的情况填冲掉数据
                } else {
                    isFinishAll = false
                }
            } else {
                val ret = result!! as OnLineFaultCodesWithSysQueryResponse
                if (ret.code == 0x0) {
                    // Answer rows are matched to codes by position and appended without clearing.
                    // With three codes and two dtcs, the first two rows come from the answer and
                    // the third is a default row.
                    for (faultCode in 0 until querySystem.onlineFaultCodeList.size) {
                        if (faultCode < ret.dtcs!!.size) {
                            val dpCodeData =
                                ret.dtcs!![faultCode] as OnLineFaultCodeQueryResponse
                            var title: String? = dpCodeData.dtcCode
                            var desc: String? = dpCodeData.dtcDesc
                            val lib = querySystem.onlineFaultCodeList[faultCode]
                            if (!lib.smallCode.equals("FFFFFFFF", ignoreCase = true)) {
                                if (!TextUtils.isEmpty(dpCodeData.dtcSmallDesc)) {
                                    title += " - " + lib.smallCode.substring(6, 8)
                                    desc = desc + " - " + dpCodeData.dtcSmallDesc
                                }
                            }
                            val faultCodeBean = BasicFaultCodeBean()
                            faultCodeBean.title = title
                            faultCodeBean.context = desc
                            faultCodeBean.status = dpCodeData.dtcStatus
                            faultCodeBean.samllCode = dpCodeData.dtcSmallDesc
                            querySystem.systemFaultCodeBean.add(faultCodeBean)
                        } else {
                            setDefaultFaultCodeDataToSystemBeanByPos(
                                querySystem,
                                faultCode
                            )
                        }
                    }
                } else {
                    if (!isSupportErrCodeOL) {
                        // setDefaultFaultCodeDataToSystemBean clears the system's rows first, so
                        // it replaces whatever the system held.
                        setDefaultFaultCodeDataToSystemBean(querySystem)
                        showToastInfoByCodeValue(ret.code)
                    } else {
                        isFinishAll = false
                    }
                }
            }
        }
        return isFinishAll
    }


    private fun onFinishOnLineQueryWithSysResponse(result : BaseResponse) {}


    /**
     * Drops the throwable; the ADAS caller receives null.
     */
    private fun getAdasFileError(callback: (ADASFileDataResponse?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        callback.invoke(null)
    }


    private fun getDTC_DSInfoError(callback: (BaseResponse?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        callback.invoke(null)
    }


    /**
     * Logs the error and passes the Throwable itself to the caller. Because the callback takes
     * Any, success and failure share one callback type.
     */
    private fun getLatestDownloadSoftListError(callback: (throwable: Throwable) -> Unit, scope: AndroidScope, throwable: Throwable) {
        MLog.e("DiagnoseNetDataRequest", "getDownloadSoftList() error.")
        throwable.printStackTrace()
        callback.invoke(throwable)
    }


    /**
     * An empty path is the failure signal: the 60002 branch shows a download-failed toast when it
     * receives one.
     */
    private fun downLoadDtcHelpPDFError(block: (helpPath: String) -> Unit, scope: AndroidScope, throwable: Throwable) {
        block.invoke("")
    }


    /**
     * Downloads one programming file by GET and returns a code as text. The codes are "616" for an
     * unsuccessful HTTP status, the server's header code when it is not "0", "402" when that
     * header is missing, and "-1" on any exception. Otherwise it returns "0", or "1" when the
     * response carries a non-empty onTrial header. download_ECU_file retries only on "-1".
     */
    private fun download(
        sn: String,
        url: String,
        softId: String,
        versionNo: String,
        filePath: String,
        result: (Int) -> Unit,
        progress: (Int) -> Unit
    ): String {
        var ret = "-1"
        val cc = SPUtils.getInstance().getString("cc")
        // The signature is the lower-case output of SignUtils.encrypt over filePath, the serial
        // number, softId, versionNo and the stored token, in that order. cc is sent but not
        // signed.
        val sign = SignUtils.encrypt(
            filePath + sn + softId + versionNo + SPUtils.getInstance().getString("golo_token")
        ).lowercase(Locale.ENGLISH)
        val savePath = DiagnoseConstants.DIAGNOSE_LIB_PATH
        // fileName keeps its leading slash, so "ecu/a.bin" gives "/a.bin", which File(savePath,
        // fileName) places directly under the library path.
        val fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length)
        val requestUrl = url +
                "?softId=" + Uri.encode(softId, "utf-8") +
                "&versionNo=" + Uri.encode(versionNo, "utf-8") +
                "&filePath=" + Uri.encode(filePath, "utf-8") +
                "&serialNo=" + Uri.encode(sn, "utf-8") +
                "&cc=" + Uri.encode(cc, "utf-8") +
                "&sign=" + Uri.encode(sign, "utf-8")
        var code: String
        try {
            var inputStream: InputStream? = null
            val response = Net.get(requestUrl).execute<Response>()
            response.headersContentLength()
            if (!response.isSuccessful) {
                response.close()
                return "616"
            }
            // the server reports its result code in the response headers
            val headerCode = response.header("code")
            val noTrial = TextUtils.isEmpty(response.header("onTrial"))
            code = if (!TextUtils.isEmpty(headerCode)) headerCode!! else "402"
            if (code != "0") {
                response.close()
                return code
            }
            val file = File(savePath, fileName)
            // An existing file is taken as already downloaded: the body is not read and "0" is
            // returned.
            if (FileUtils.isFileExists(file)) {
                response.close()
                return code
            }
            FileUtils.createOrExistsFile(file)
            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(2048)
            try {
                inputStream = response.body?.byteStream()
                val total = response.body!!.contentLength()
                var sum = 0L
                var len = 0
                while (inputStream?.read(buffer)?.also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                    sum += len.toLong()
                    // Progress is a whole percentage of the declared length, so 2048 of 4096 bytes
                    // gives 50. With a length that is not above 0, no progress is reported.
                    if (total > 0) progress.invoke((sum * 1.0 / total * 100).toInt())
                }
                outputStream.flush()
                if (!noTrial) {
                    code = "1"
                }
            } catch (e: Exception) {
                // The partial file is removed so that a retry does not find it and report it as
                // already downloaded.
                FileUtils.delete(file)
                return ret
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ret
        }
        ret = code
        return ret
    }


    /**
     * Handles request 600037. It joins the requested paths, signs them with the serial number and
     * software package id, and runs downloadMultiFile inside scopeNetLife behind a non-cancellable
     * progress dialog. Any failure, including a missing "data" bean, closes the dialog and sends a
     * "82" error frame.
     */
    private fun download_MultiFile_Package(data: Bundle, listenter: DiagnoseCallback?){
        val progress = DownloadMultiFileProgressDialog(listenter?.context)
        progress.setIsNeedNoticeWhenDismissDiaglog(false)
        progress.setCancelable(false)
        progress.setCanceledOnTouchOutside(false)
        progress.setState(R.string.diag_down_state_1)
        progress.show()


        val dataDpPackages = data.getSerializable("data") as BasicMultFileDownLoadBean?
        var strPaths: String = ""
        if (null != dataDpPackages) {
            if (null != dataDpPackages.arrPath){
                // Paths are joined with commas and no trailing comma, so [a, b, c] gives "a,b,c".
                for (dpp in dataDpPackages.arrPath) {
                    strPaths += dpp
                    if (dpp != dataDpPackages.arrPath.last()) {
                        strPaths += ","
                    }
                }
            }
        }

        val params = HashMap<String, String?>()
        var diagsn = getDiagnoseSn(listenter?.diagnoseRunningInfo?.serialNum)
        var softid = listenter?.diagnoseRunningInfo?.softPackageid?:""
        params["serialNo"] = diagsn
        params["softPackageId"] = softid
        params["filePaths"] = strPaths

        val cc = SPUtils.getInstance().getString("cc")
        val token = SPUtils.getInstance().getString("golo_token")
        // The signature covers exactly the three params, serialNo, softPackageId and filePaths; cc
        // is passed separately.
        val sign = SignUtils.getSign(token, params)

        // The target zip name is the local time as yyyyMMddHHmmss plus ".zip".
        val localTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
        var destFileName = localTime + ".zip"

        scopeNetLife {
            downloadMultiFile(progress, listenter, Ref.ObjectRef<String>().also { it.element = strPaths }, diagsn, softid, sign, cc, destFileName, dataDpPackages!!)
        }.catch {
            progress.setState(R.string.diag_down_state_3)
            progress.dismiss()
            // A ResponseException's tag is read as an int and sent in two bytes after 00 00 02, so
            // tag 405 gives 00 00 02 01 95. Other failures send 00 00 02 00 02.
            if (it is ResponseException){
                listenter?.SendByteDataFeedbackMessage(
                    "82",
                    byteArrayOf(
                        0x0,
                        0x0,
                        0x2,
                        (0xff and ((it.tag.toString().toInt()) shr 8)).toByte(),
                        (0xff and (it.tag.toString()).toInt()).toByte()
                    )
                )
            } else {
                listenter?.SendByteDataFeedbackMessage(
                    "82",
                    byteArrayOf(0x0, 0x0, 0x2, 0x0, 0x2)
                )
            }
        }
    }


    /**
     * Sends frame "93": a 0 byte, then one byte per recorded file status. With bCallService false
     * every status byte is 0, which keeps the frame length. With true each byte is the status's
     * low byte, so statuses [1, 258] give 00 01 02. The list is emptied afterwards.
     */
    fun endDownloadDiagMultFile(bCallService: Boolean, listener: DiagnoseCallback?) {
        val size = arrECUDownloadStatus.size
        val data = ByteArray(size + 1)
        data[0] = 0
        if (!bCallService) {
            for (i in 0 until size) {
                data[i + 1] = 0
            }
        } else {
            for (i in 0 until arrECUDownloadStatus.size) {
                data[i + 1] = (arrECUDownloadStatus[i] and 0xff).toByte()
            }
        }
        arrECUDownloadStatus.clear()
        SendByteDataFeedbackMessage("93", data, listener)
    }


    private fun getCurrentDeviceID(): String{
        // Requires LinkManager.key to be set. It is the device key used in the system query
        // signature and, MD5-hashed, in the JSON query signature.
        return LinkManager.key!!
    }


    // returns the currQueryNo-th system that has online fault codes
    private fun getCurrentQuerySystemBean(): BasicSystemStatusBean? {
        // Worked example: online flags [no, yes, no, yes] with currQueryNo 1 give the fourth
        // system. Once currQueryNo reaches the count of online systems, it returns null.
        var onlineIndex = 0
        for (i in 0 until arrayListSystemOnlineCodeLib.size) {
            if (arrayListSystemOnlineCodeLib[i].isFaultCodeOnline) {
                if (onlineIndex == currQueryNo) {
                    return arrayListSystemOnlineCodeLib[i]
                }
                onlineIndex++
            }
        }
        return null
    }

    /**
     * Sends the query for the current data type. Every answer, including null, goes to
     * doSthForFinlishOnlineQuery with the same serial number and package id. "81" and "83" send
     * one code, "86" sends the whole list and "26" sends the codes of the current system. Any
     * other type goes to the handler at once with no answer.
     */
    private fun onlineFaultCodeNetRequest(serialNo: String, packageId: String, listener: DiagnoseCallback?) {
        when (currTRANSDIAGInfo_DataType) {
            "81" ->
                this.onLineFaultCodeQuery(
                    serialNo,
                    arrayListOnlineCodeLib!![currQueryNo]
                ) { response ->
                    if (response != null) {
                        doSthForFinlishOnlineQuery(response, serialNo, packageId, listener)
                    } else {
                        doSthForFinlishOnlineQuery(null, serialNo, packageId, listener)
                    }
                }
            "83" ->
                this.onLineFaultCodeHehpQuery(
                    serialNo,
                    arrayListOnlineCodeLib!![currQueryNo]
                ) { response ->
                    if (response != null) {
                        doSthForFinlishOnlineQuery(response, serialNo, packageId, listener)
                    } else {
                        doSthForFinlishOnlineQuery(null, serialNo, packageId, listener)
                    }
                }
            "86" ->
                this.onLineFaultCodeQueryWithSys(
                    serialNo,
                    packageId,
                    arrayListOnlineCodeLib
                ) { response ->
                    if (response != null) {
                        doSthForFinlishOnlineQuery(response, serialNo, packageId, listener)
                    } else {
                        doSthForFinlishOnlineQuery(null, serialNo, packageId, listener)
                    }
                }
            "26" -> {
                // With no current system the list is null, and the query answers null at once
                // without a network request.
                val systemBean = this.getCurrentQuerySystemBean()
                val list = systemBean?.onlineFaultCodeList
                this.onLineFaultCodeQueryWithSys(
                    serialNo,
                    packageId,
                    list
                ) { response ->
                    if (response != null) {
                        doSthForFinlishOnlineQuery(response, serialNo, packageId, listener)
                    } else {
                        doSthForFinlishOnlineQuery(null, serialNo, packageId, listener)
                    }
                }
            }
            else ->
                doSthForFinlishOnlineQuery(null, serialNo, packageId, listener)
        }
    }

    /**
     * Posts strJson as the body of one of the JSON queries (600042–600045). An "info" header
     * carries fixed product and position fields, plus "cc" only when a login is needed. The "sign"
     * header is the MD5 of strJson, the info text and a key joined by "_". The key is the MD5 of
     * the device key when no login is needed, and the stored token otherwise.
     */
    private fun queryOnLineDataWithJson(strJson: String, MsgId: Int, result: (BaseResponse?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("prod", "Evtavo")
        jsonObject.put("", AppUtils.getAppVersionName())
        jsonObject.put("", DiagnoseConstants.CurrentVehicleVoltage)
        jsonObject.put("pos_type", 0)
        jsonObject.put("pos_long", "0")
        jsonObject.put("pos_lat", "0")

        if (!ProjectConfigProperties.getInstance().isOnlineDtcNeedNoLogin) {
            jsonObject.put("cc", SPUtils.getInstance().getString("cc"))
        }

        val jsonInfo = jsonObject.toString()
        var queryUrl = JSONObject(strJson).optString("", "")

        // The message id can force the query url regardless of the one given in the json
        queryUrl = when {
            // Worked example: a JSON naming onlineCalcQueryUrl_2, sent with MsgId 600042, goes to
            // onlineDtcQueryUrl_1 because the first matching branch wins. 600045 never overrides
            // the name from the JSON.
            queryUrl == "onlineDtcQueryUrl_1" || MsgId == 600042 -> "onlineDtcQueryUrl_1"
            queryUrl == "startAuditUrl" || MsgId == 600044 -> "startAuditUrl"
            queryUrl == "onlineCalcQueryUrl_1" || MsgId == 600043 -> "onlineCalcQueryUrl_1"
            queryUrl == "onlineCalcQueryUrl_2" -> "onlineCalcQueryUrl_2"
            queryUrl == "onlineDtcQueryUrl_2" -> "onlineDtcQueryUrl_2"
            else -> queryUrl
        }

        val mdjson = if (ProjectConfigProperties.getInstance().isOnlineDtcNeedNoLogin) {
            MD5Utils.encrypt(getCurrentDeviceID())
        } else {
            SPUtils.getInstance().getString("golo_token")
        }
        val sign = MD5Utils.encrypt("${strJson}_${jsonInfo}_$mdjson")
        val url = queryUrl
        scopeNetLife {
            val response = Post<BaseResponse>(url) {
                addHeader("sign", sign)
                addHeader("info", jsonInfo)
                json(strJson)
            }.await()
            result(response)
        }.catch {
            // Any failure reaches the handler as null.
            result(null)
        }
    }

    private fun queryResponseHandler(it: GetQueryWebResponse?, listener: DiagnoseCallback) {
        if (it == null) {
            SendByteDataFeedbackMessage(
                "82", byteArrayOf(), listener
            )
            return
        }

        if (it.code == 200) {
            if (filePathBWM_FP_download.isEmpty()) {
                filePathBWM_FP_download = "queryWebRet.Bin"
            }
            val content = it.message

            if (saveContextTofile(content ?: "", filePathBWM_FP_download) == 1) {
                SendByteDataFeedbackMessage(
                    "82", byteArrayOf(), listener
                )
            }

            val fileName = filePathBWM_FP_download
            val nLen = fileName.length + 5
            val data = ByteArray(nLen)
            data[0] = 0
            data[3] = 1
            data[1] = (fileName.length + 2 shr 8 and 0xFF).toByte()
            data[2] = (fileName.length + 2 and 0xFF).toByte()
            data[fileName.length + 4] = 0

            try {
                val tempdata = fileName.toByteArray(Charset.forName("UTF-8"))
                System.arraycopy(tempdata, 0, data, 4, fileName.length)
                SendByteDataFeedbackMessage(
                    "82", data, listener
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                SendByteDataFeedbackMessage(
                    "82", byteArrayOf(), listener
                )
            }
            return
        }

        SendByteDataFeedbackMessage(
            "82", byteArrayOf(), listener
        )
    }

    /**
     * Only message ids 600042 to 600045 have an answer handler. For any other id the request is
     * still sent and its answer dropped.
     */
    private fun processOnlineDTC(onLineJsonData: String, MsgId: Int) {
        this.queryOnLineDataWithJson(onLineJsonData, MsgId) { response ->
            when (MsgId) {
                600042 -> doSthForFinishOnlineQueryWithJson(response)
                600043 -> doSthForFinishOnlineArithQueryWithJson(response)
                600044 -> doSthForFinishOnlineSQINFO(response)
                600045 -> doSthForFinishOnlineSQQUERYINFO(response)
                else -> {}
            }
        }
    }


    private fun saveContextTofile(context: String, filename: String): Int {
        val srcPath = "${DiagnoseConstants.DIAGNOSE_LIB_PATH}$filename"
        val file = File(srcPath)
        return try {
            val writer = FileWriter(file)
            val bw = BufferedWriter(writer)
            val out = PrintWriter(bw)
            out.print(context)
            out.close()
            bw.close()
            writer.close()
            0
        } catch (e: IOException) {
            e.printStackTrace()
            1
        }
    }

    /**
     * Default row for a code without online data. The title is the first eight characters of
     * codeID as four comma-separated pairs, plus getPCBUByDTCID's text for the third and fourth
     * pair; "12345678" gives "12,34,56,78" followed by that text. The description is a fixed
     * CONSULT HANDBOOK text, and codeID needs at least eight characters.
     */
    private fun setDefaultFaultCodeDataByOnlineCodeID(codeID: String, faultCodeBean: BasicFaultCodeBean) {
        val sch1 = codeID.substring(0, 2)
        val sch2 = codeID.substring(2, 4)
        val sch3 = codeID.substring(4, 6)
        val sch4 = codeID.substring(6, 8)
        val des = "$sch1,$sch2,$sch3,$sch4"
        val pur = CommonUtils.getPCBUByDTCID(codeID.substring(4, 6), codeID.substring(6, 8))
        faultCodeBean.setTitle(des + pur)
        faultCodeBean.setContext("CONSULT HANDBOOK")
    }

    /**
     * Clears the system's rows first, then adds one default row per online code in list order.
     */
    private fun setDefaultFaultCodeDataToSystemBean(sysBeam: BasicSystemStatusBean) {
        val codeList = sysBeam.onlineFaultCodeList
        sysBeam.systemFaultCodeBean.clear()
        val codeCount = codeList.size
        for (i in 0 until codeCount) {
            val codeBean = codeList[i]
            val codeID = codeBean.codeID
            val faultCodeBean = BasicFaultCodeBean()
            faultCodeBean.setId(codeID)
            val sch1 = codeID!!.substring(0, 2)
            val sch2 = codeID.substring(2, 4)
            val sch3 = codeID.substring(4, 6)
            val sch4 = codeID.substring(6, 8)
            val des = "$sch1,$sch2,$sch3,$sch4"
            val pur = CommonUtils.getPCBUByDTCID(codeID.substring(4, 6), codeID.substring(6, 8))
            faultCodeBean.setTitle(des + pur)
            faultCodeBean.setContext("CONSULT HANDBOOK")
            sysBeam.systemFaultCodeBean.add(faultCodeBean)
        }
    }

    // The default data of one online code of the system (its position in onlineFaultCodeList), added to its codes.
    private fun setDefaultFaultCodeDataToSystemBeanByPos(sysBeam: BasicSystemStatusBean, pos: Int) {
        val codeID = sysBeam.onlineFaultCodeList[pos].codeID
        val faultCodeBean = BasicFaultCodeBean()
        faultCodeBean.setId(codeID)
        setDefaultFaultCodeDataByOnlineCodeID(codeID!!, faultCodeBean)
        sysBeam.systemFaultCodeBean.add(faultCodeBean)
    }

    /**
     * Asks whether a key-based online request is allowed (data type "67" of request 60005).
     * Entries 0 and 1 of the query website beans are converted by hexStringToWord and trimmed, and
     * the URL path is serial/key/funType/ECU/SUBECU/cc/signature. The signature is
     * SignUtils.encrypt over funType, both converted values, the key, the serial number,
     * "SUBECUECU" and the stored token. Any failure answers null.
     */
    fun AskOnLineRequestByKey(
        sn: String,
        args: BasicQueryArgToWebSiteBean,
        result: (PermissionResponse?) -> Unit
    ) {
        val cc = SPUtils.getInstance().getString("cc")
        val golo_token = SPUtils.getInstance().getString("golo_token")

        // Entry 0 is taken as the port and entry 1 as the address; both must exist and be
        // BasicQueryWebSiteBean.
        val port = (args.getQueryWebSiteBean()[0] as BasicQueryWebSiteBean).value

        val ips = ByteHexHelper.hexStringToWord((args.getQueryWebSiteBean()[1] as BasicQueryWebSiteBean).value)

        val hexData = ByteHexHelper.hexStringToWord(port).trim()
        val appPath = ips.trim()

        var url = online_Request_url
        val diagnoseSn = getDiagnoseSn(sn)
        val keyString = args.key
        val ct = args.getfunType()

        val encString = args.getfunType() + hexData + appPath + args.key + diagnoseSn + "SUBECUECU" + golo_token

        // 签名
        val md5 = SignUtils.encrypt(encString)

        url += diagnoseSn + "/" + keyString + "/" + ct + "/ECU/SUBECU/" + cc + "/" + md5 + "/"

        scopeNetLife {
            val postResult =
                Post<PermissionResponse>(url) { setConverter(HttpConverter()) }
            val res = postResult.await()
            result(res)
        }.catch {
            askOnLineRequestByKeyError(result, this, it)
        }
    }

    /**
     * Starts a help-document request. It stores the arguments for the 60001 branch, shows a
     * cancellable loading dialog whose progress bar is kept in horiBar, and dispatches request
     * 60001 with the caller's bundle. Type "2500" asks for a DTC document and "2600" for a
     * function document; any other type sends no request.
     */
    fun ToShowDTCOrFunctionHelp(
        type: String,
        dataid: String,
        dataversion: String,
        softID: String,
        language: String,
        bundle: Bundle,
        listener: DiagnoseCallback?
    ){
        this.type = type
        this.dataid = dataid
        this.dataversion = dataversion
        this.softID = softID
        this.language = language

        waitDialog = WaitDialog(
            ActivityUtils.getTopActivity(),
            true,
            Utils.getApp().resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_common_title_tips),
            Utils.getApp().resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_common_loading_tips),
            true
        )
        waitDialog!!.setCanceledOnTouchOutside(false)
        horiBar = waitDialog!!.getHoriBar()
        waitDialog!!.show()
        // Cancelling runs the companion handler, which sends "74" and sets isCancelRequest, and
        // then closes the dialog.
        waitDialog!!.setOnCancelListener {
            toShowDTCOrFunctionHelp(this, listener, it)
            waitDialog!!.dismiss()
        }
        // The cancel flag is cleared for each new help request. Cancelling the dialog sets it and
        // sends the help-cancel feedback ("74") to the diagnosis.
        isCancelRequest = false

        bundle.putInt("RequestCode", 60001)
        setDiagDataForRequsetWebService(bundle, listener)
    }

    /**
     * Help lookup for one code (data type "83"). The DTC id is "0X" plus helpID, and the endpoint
     * follows isDTCHelpNewURL. Failures answer null, which showOnlineFaultCodeHelpInfo shows as a
     * help-without-data dialog.
     */
    fun onLineFaultCodeHehpQuery(sn: String, args: BasicOnlineCodeLib, result: (BaseResponse?) -> Unit) {
        var cc = SPUtils.getInstance().getString("cc")
        val carId = args.softID
        val dtcHex = "0X" + args.helpID
        val classID = DiagnoseBusiness.getMatchedLanguage()
        var golo_token = SPUtils.getInstance().getString("golo_token")
        val diagnoseSn = getDiagnoseSn(sn)

        val url = if (isDTCHelpNewURL) onlineFaultCodeQueryHelpWithSys_url else onlineFaultCodeQueryHelp_url
        scopeNetLife {
            // the help query of OnLineFaultCodeHehpQuery.kt: its answer read as OnlineFaultCodeHelpInfo, which
            // showOnlineFaultCodeHelpInfo shows (the GET's serialNo the diagnose SN, as onLineFaultCodeQuery sends it)
            onLineFaultCodeHehpQuery(this@DiagnoseNetDataRequest, url, result, cc, carId, dtcHex, classID, diagnoseSn, diagnoseSn, golo_token)
        }.catch {
            result(null)
        }
    }

    /**
     * Online calculation (request 600016). The "CalcLine" library function selects the newer
     * endpoint. The verify param is SignUtils.getSignWithoutKey over sn, cc, carId, ariType and
     * hexData with the stored token. The loading dialog is replaced on each call and dismissed on
     * success and failure alike.
     */
    fun onLineArithQuery(sn: String, args: BasicOnlineArithBean, result: (OnLineArithResponse) -> Unit) {
        var url = onlineArithQuery_url

        if (FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "CalcLine")) {
            url = onlineArithQuery_url_new
        }
        val cc = SPUtils.getInstance().getString("cc")
        val softID = args.getSoftID()
        val ariType = "" + args.getAriType()
        val hexData = args.getHexData()
        val golo_token = SPUtils.getInstance().getString("golo_token")
        val diagnoseSn = getDiagnoseSn(sn)

        mConnectWaitDialog = DiagnoseWaitDialog(
            ActivityUtils.getTopActivity(),
            true,
            ActivityUtils.getTopActivity().resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_common_title_tips),
            ActivityUtils.getTopActivity().resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_common_loading_tips),null
        )
        mConnectWaitDialog!!.show()

        scopeNetLife {
            val postResult =
                    Post<OnLineArithResponse>(url) {
                        setConverter(HttpConverter())
                        param("sn", diagnoseSn)
                        param("cc",cc)
                        param("carId",softID)
                        param("ariType",ariType)
                        param("hexData",hexData)

                        param("verify", SignUtils.getSignWithoutKey(golo_token ,
                                hashMapOf("sn" to diagnoseSn,
                                        "cc" to cc,
                                        "carId" to softID,
                                        "ariType" to ariType,
                                        "hexData" to hexData)
                        ))
                    }
            val res = postResult.await()
            mConnectWaitDialog?.dismiss()
            result(res)

        }.catch {
            mConnectWaitDialog?.dismiss()
            // On failure the callback gets a new OnLineArithResponse with code 8 if that type
            // extends BaseResponse; otherwise the callback is not called.
            scopeErrorHandler(it,result)
        }
    }

    /**
     * Fetches the newest software list for a serial number, language and package, with a fixed bit
     * type of "32". Success and failure share the Any callback; a failure arrives as the
     * Throwable.
     */
    fun getLatestDownloadSoftList(sn: String?, lanId: String?, softPackageId: String?, response: (Any) -> Unit) {
        val params = HashMap<String, String>()
        params["sn"] = getDiagnoseSn(sn)
        params["lanType"] = lanId!!
        params["bitType"] = "32"
        params["softPackageID"] = softPackageId!!

        scopeNetLife {
            fetchSoftList(this, { response(it!!) }, params)
        }.catch {
            getLatestDownloadSoftListError(response, this, it)
        }
    }


    /* -----  文件下载 -----*/
    fun downLoadDtcHelpPDF(
        result: (String) -> Unit,
        progress: (Int) -> Unit
    ):Unit{
        // The file reference is shared with DownloadDtcHelpPdfLambda; any failure answers an empty
        // path.
        val file = Ref.ObjectRef<File?>()
        scopeNetLife {
            DownloadDtcHelpPdfLambda(file, this@DiagnoseNetDataRequest, result, progress)(this)
        }.catch {
            downLoadDtcHelpPDFError(result, this, it)
        }
    }



    /**
     * Tries the download up to four times in all, once plus three retries, but retries only on
     * "-1" (an exception). Codes such as "616" or "402" come back after the first attempt.
     */
    fun download_ECU_file(sn: String, args: BasicDiagDownloadFileBean, progress: (Int) -> Unit,result: (Int) -> Unit): String {
        val url = DOWNLOAD_ECU_FILE_URL
        var res = download(sn, url,args.softID, args.fileVersion,args.localpath,result,progress)
        var count = 0

        // 失败重复3次
        while (res == "-1" && count < 3) {
            res = download(sn, url,args.softID, args.fileVersion,args.localpath,result,progress)
            count ++
        }
        return res
    }

    /**
     * Posts the current vehicle data, read from DiagnoseBusiness at request time. The serial
     * number is the stored one whenever DiagnoseBusiness.sDSN is non-null, and failures answer
     * null.
     */
    fun UpLoadDiagnoseCarInfo(softID: String, result: (BaseResponse?) -> Unit) {
        scopeNetLife {
            val postResult = Post<BaseResponse>(uploadcarinfo_url) {
                param("DSCode", softID)
                param("VIN", DiagnoseBusiness.getVin())
                param("serialNo", getDiagnoseSn(DiagnoseBusiness.sDSN))
                param("carSery", DiagnoseBusiness.getDiagnoseSeries())
                param("carModel", DiagnoseBusiness.getDiagnoseModel())
                param("carYear", DiagnoseBusiness.getDiagnoseYear())
                param("classID", DiagnoseBusiness.getDiagnoseClassId())
                param("language", DiagnoseBusiness.getMatchedLanguage())
            }
            val res = postResult.await()
            result(res)
        }.catch {
            upLoadDiagnoseCarInfoError(result, this, it)
        }
    }

    fun UpLoadDTCDSInfo(
        info: DTCDSUtils.DTCDSFileInfo,
        result: (BaseResponse?) -> Unit
    ){
        // The serial number is resolved before the scope starts, from the info's own sn.
        val sn = getDiagnoseSn(info.sn)
        scopeNetLife {
            uploadDtcdsInfo(result, info, sn)
        }.catch {
            upLoadDTCDSInfoError(result, this, it)
        }
    }

    fun getAdasFile(sn: String, result: (ADASFileDataResponse?) -> Unit) {
        scopeNetLife {
            this.getAdasFile(sn, result)
        }.catch {
            getAdasFileError(result, this, it)
        }
    }

    /**
     * Fetches the data-stream help address for a software id (request 600035). The verify
     * signature covers only carId and cc with the stored token, not ver or sn. On failure,
     * scopeErrorHandler decides whether the callback gets a code-8 answer.
     */
    fun getDTC_DSInfo(softId:String?, result: (DTC_DSResult) -> Unit){
        var res: DTC_DSResult? = null
        val url = ds_get_dtcs_ds_url
        val cc = SPUtils.getInstance().getString("cc")
        val golo_token = SPUtils.getInstance().getString("golo_token")
        scopeNetLife {
            val postResult = Post<DTC_DSResult>(url) {
                setConverter(HttpConverter())
                param("ver", version )
                param("sn","302000")
                param("carId",softId)
                param("cc",cc)
                // 签名
                param(
                        "verify",
                        SignUtils.getSignWithoutKey(golo_token , hashMapOf("carId" to softId, "cc" to cc))
                )
            }
            res = postResult.await()
            result(res!!)
        }.catch {
            scopeErrorHandler(it, result)
        }
    }

    fun getVinByAutoSearch(
        sn: String?,
        vin: String?,
        cvn: String?,
        isDataCollect: Boolean,
        model: Int = 0,
        result: (Any) -> Unit
    ) {
        // Worked example: model 2 with isDataCollect true gives 4, and a quick-check print then
        // overrides it to 1. With neither, type stays at model.
        var type = model
        if (isDataCollect){
            type = 4
        }
        type = if (DiagnoseUtils.isQuickCheckPrint()){
            1
        }else{
            type
        }

        val params = HashMap<String, String?>()
        val cc = SPUtils.getInstance().getString("cc")
        val userToken = SPUtils.getInstance().getString("golo_token")
        val realSn = getDiagnoseSn(sn)
        params["app_id"] = "APP_ID_PLACEHOLDER"
        params["ver"] = "5.3.0"
        params["vin"] = vin
        params["cvn"] = cvn
        params["type"] = "$type"
        params["sn"] = realSn
        // verify signs app_id, ver, vin, cvn, type and sn with the stored token; cc is sent to
        // queryVinByAutoSearch without being signed.
        val verify = SignUtils.getSignWithoutKey(userToken, params)

        scopeNetLife {
            queryVinByAutoSearch(vin.orEmpty(), cvn.orEmpty(), type, realSn, verify, cc, result)
        }.catch {
            scopeErrorHandler(it,result)
        }
    }


    //根据VIN码获取车牌信息
    fun getPlateByVin(vin: String, result: (Any) -> Unit) {
        // No catch is attached here, so result is called only when the post succeeds.
        scopeNetLife {
            val postResult = Post<String>(GET_PLATE_VIN){
                param("VIN", vin)
            }
            val res = postResult.await()
            result(res)
        }
    }

    /**
     * Queries one fault code (data type "81"). It sets isDTCHelpNewURL false, so a following help
     * query uses the older help endpoint. A null converted body or any failure answers null.
     */
    fun onLineFaultCodeQuery(
        sn: String,
        args: BasicOnlineCodeLib,
        result: (BaseResponse?) -> Unit
    ) {
        val cc = SPUtils.getInstance().getString("cc")
        val goloToken = SPUtils.getInstance().getString("golo_token")
        isDTCHelpNewURL = false
        val DTCSystem: String = args.helpID.substring(2, 4)
        // Worked example: helpID "0012ABCD" gives DTCSystem "12" and DTCIType "ABCD", so dtcID is
        // "0XABCD" plus codeID. A helpID whose characters 2–3 are FF gives "0X" plus codeID alone.
        val DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else args.helpID.substring(
            4,
            8
        )
        val dtcID = "0X" + DTCIType + args.codeID
        val autocode = args.softID
        val smallID = "0X" + args.smallCode
        val statusID = "0X" + args.codeStatusID
        val languageCode = DiagnoseBusiness.getMatchedLanguage()
        val serialNo = getDiagnoseSn(sn)
        scopeNetLife {
            val response : Deferred<OnLineFaultCodeQueryResponse?> =
                Get<OnLineFaultCodeQueryResponse?>(onlineFaultCodeQuery_url, null) {
                        setConverter(HttpConverter())
                        param(
                            "cc",
                            cc
                        )
                        param(
                            "autoCode",
                            autocode
                        )
                        param(
                            "dtcStatusId",
                            statusID
                        )
                        param(
                            "serialNo",
                            serialNo
                        )
                        param(
                            "smallId",
                            smallID
                        )
                        param(
                            "lanCode",
                            languageCode
                        )
                        // dtcId is sent only inside the sign, not as a parameter of its own
                        val mm = (autocode + dtcID + statusID + languageCode + serialNo + smallID + goloToken)
                        // The sign is SignUtils.encrypt over autoCode, dtcID, statusID, the
                        // language, the serial number, smallID and the stored token, in that
                        // order. cc is sent but not signed.
                        param(
                            "sign",
                            SignUtils.encrypt(mm)
                        )
                    }

            val rep = response.await()
            rep?.let {
                result.invoke(rep)
            } ?: let {
                result.invoke(null)
            }

        }.catch {
            result.invoke(null)
        }
    }


    /**
     * 在线故障码查询通过系统进行查询
     */
    fun onLineFaultCodeQueryWithSys(
        sn: String,
        softID: String,
        args: java.util.ArrayList<BasicOnlineCodeLib>? ,
        result: (BaseResponse?) -> Unit
    )
    {
        onLineFaultCodeQueryWithSysByDeviceID(sn,
            softID,
            args,
            result
        )
    }

    /**
     * Queries all codes of one list in a single post (data types "86" and "26"). It sets
     * isDTCHelpNewURL true even when the list is empty. An empty or null list answers null without
     * a request, and systemId comes from the first code only.
     */
    fun onLineFaultCodeQueryWithSysByDeviceID(
        sn: String,
        softID: String,
        args: java.util.ArrayList<BasicOnlineCodeLib>?,
        result: (BaseResponse?) -> Unit
    ) {
        isDTCHelpNewURL = true
        if (args == null || args.size == 0) {
            result.invoke(null)
            return
        }
        val systemID = args[0]?.systemID
        val dtcSize = "" + args.size
        var DTCIType: String
        var dtcID: String
        var smallID: String
        val languageCode = DiagnoseBusiness.getMatchedLanguage()
        var statusID: String
        var DTCSystem: String = args[0].helpID.substring(2, 4)
        DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else args[0].helpID.substring(
            4,
            8
        )
        dtcID = "0X" + DTCIType + args[0].codeID
        smallID = "0X" + args[0].smallCode
        statusID = "0X" + args[0].codeStatusID
        val sign_s = getCurrentDeviceID()
        // Per-code values are joined with commas in list order. Two codes with IDs "11" and "22"
        // whose helpIDs have FF at characters 2–3 give dtcId "0X11,0X22" and dtcSize "2".
        if (args.size > 1) {
            for (i in 1 until args.size) {
                DTCSystem = args[i].helpID.substring(2, 4)
                DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else
                    args[i].helpID.substring(4, 8)
                dtcID = dtcID + "," + "0X" + DTCIType + args[i].codeID
                smallID = smallID + "," + "0X" + args[i].smallCode
                statusID = statusID + "," + "0X" + args[i].codeStatusID
            }
        }
        val serialNo = getDiagnoseSn(sn)
        scopeNetLife {
            val response: Deferred<OnLineFaultCodesWithSysQueryResponse?> =
                Post<OnLineFaultCodesWithSysQueryResponse?>(onlineFaultCodeQueryWithSys_url, null) {
                        setConverter(GsonConverter())

                        param(
                            "dtcSize",
                            dtcSize
                        )
                        param(
                            "autoCode",
                            softID
                        )
                        param(
                            "serialNo",
                            serialNo
                        )
                        param(
                            "lanCode",
                            languageCode
                        )
                        param(
                            "systemId",
                            systemID
                        )
                        param(
                            "dtcId",
                            dtcID
                        )
                        param(
                            "dtcStatusId",
                            statusID
                        )
                        param(
                            "version",
                            "2"
                        )
                        param(
                            "smallId",
                            smallID
                        )
                        // The device key is hashed first, and that hash ends the signed string. It
                        // follows the params in a fixed order and the version "2", which is also
                        // sent as its own param.
                        val sign_str = SignUtils.encrypt(sign_s).toString()

                        val sign =
                            (softID + dtcID + dtcSize + statusID + languageCode + serialNo + smallID
                                    + systemID + "2" + sign_str )
                        param(
                            "sign",
                            SignUtils.encrypt(
                                sign
                            )
                        )
                    }
            val rep = response.await()

            rep.let {
                result.invoke(rep)
            } ?: let {
                result.invoke(null)
            }

        }.catch {
            result.invoke(null)
        }
    }


    /**
     * Handles a help-document answer. Code "0" stores its url in pdfUrl and dispatches request
     * 60002 with the same bundle to download it. Code 405 shows a file-missing toast, and any
     * other code or a null answer shows load-failed. Every failure closes the help dialog and
     * sends "74".
     */
    fun queryDTCOrDocHandle(result: BaseResponse?, bundle: Bundle,listener: DiagnoseCallback?) {
        result?.let {
            val helpDocResponse = result as GetHelpDocResponse

            val helpDocResult = helpDocResponse.getHelpDocResult
            val code = Integer.parseInt(helpDocResult.code)
            if (code == 0) {
                val urlPARAM2 = helpDocResult.url
                android.util.Log.i("test", "url=$urlPARAM2")
                pdfUrl = urlPARAM2
                bundle.putInt("RequestCode", 60002)
                setDiagDataForRequsetWebService(bundle,listener)
            } else if (code == 405) {
                waitDialog!!.dismiss()
                if (isDTDHelpNeedRet) {
                    listener!!.SendFeedbackMessage("74", "ff", 3)
                }
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_filenull_downfail)
            } else {
                waitDialog!!.dismiss()
                ToastUtils.showShort(R.string.diag_load_data_failed)
                if (isDTDHelpNeedRet) {
                    listener!!.SendFeedbackMessage("74", "ff", 3)
                }
            }
        }?: let {
            waitDialog!!.dismiss()
            ToastUtils.showShort(R.string.diag_load_data_failed)
            if (isDTDHelpNeedRet) {
                listener!!.SendFeedbackMessage("74", "ff", 3)
            }
        }
    }


	/**
	 * Zip query of request 60004 for data type "64"; queryResponseByKey below is the same request
	 * against the response URL ("68"). The token is sent as a plain param. A failure answers code
	 * 8 with the same message as the other network failures here.
	 */
	fun queryFileByKey(
		keys: String,
		fileName: String,
		SN: String,
		type: String,
		result: (GetQueryWebResponse) -> Unit
	) {
		val cc = SPUtils.getInstance().getString("cc")
		val goloToken = SPUtils.getInstance().getString("golo_token")
		val sn = getDiagnoseSn(SN)
		scopeNetLife {
			val get = Get<GetQueryWebResponse>(zipResponse_url) {
				setConverter(HttpConverter())
				param("keys", keys)
				param("sn", sn)
				param("type", type)
				param("cc", cc)
				param("golo_token", goloToken)
			}
			result(get.await())
		}.catch {
			result(GetQueryWebResponse(8, "电信网络异常,未知网络请求异常！"))
		}
	}


	fun queryResponseByKey(
		keys: String,
		fileName: String?,
		SN: String,
		type: String,
		result: (GetQueryWebResponse) -> Unit
	) {
		val cc = SPUtils.getInstance().getString("cc")
		val goloToken = SPUtils.getInstance().getString("golo_token")
		val sn = getDiagnoseSn(SN)
		scopeNetLife {
			val get = Get<GetQueryWebResponse>(online_Response_url) {
				setConverter(HttpConverter())
				param("keys", keys)
				param("sn", sn)
				param("type", type)
				param("cc", cc)
				param("golo_token", goloToken)
			}
			result(get.await())
		}.catch {
			result(GetQueryWebResponse(8, "电信网络异常,未知网络请求异常！"))
		}
	}


	/**
	 * Function help document for help type "2600"; any failure answers a GetHelpDocResponse with
	 * code 7.
	 */
	fun queryFunchDocBycondition(
		autoCode: String,
		version: String,
		funchId: String,
		lanId: String,
		result: (GetHelpDocResponse) -> Unit
	) {
		scopeNetLife {
			val get = Get<GetHelpDocResponse>(funch_url) {
				setConverter(HttpConverter())
				param("autoCode", autoCode)
				param("version", version)
				param("funchId", funchId)
				param("lanId", lanId)
			}
			result(get.await())
		}.catch {
			result(
				GetHelpDocResponse(7, "地址链接不存在")
			)
		}
	}


	/**
	 * DTC help document for help type "2500", sent to the url field. Its failure answer matches
	 * that of queryFunchDocBycondition.
	 */
	fun queryHelpDtcDocBycondition(
		autoCode: String?,
		version: String?,
		dtchId: String?,
		lanId: String?,
		result: (GetHelpDocResponse) -> Unit
	) {
		scopeNetLife {
			val get = Get<GetHelpDocResponse>(url) {
				setConverter(HttpConverter())
				param("autoCode", autoCode)
				param("version", version)
				param("dtchId", dtchId)
				param("lanId", lanId)
			}
			result(get.await())
		}.catch {
			result(
				GetHelpDocResponse(7, "地址链接不存在")
			)
		}
	}


	/**
	 * Central entry for requests from the diagnosis: the bundle's "RequestCode" picks the branch,
	 * and "data_type" refines some branches. Answers reach the listener through onReceive, with a
	 * null Intent for failure in most branches. The bundle is often reused, so results are added
	 * to the caller's own bundle.
	 */
	fun setDiagDataForRequsetWebService(bundle: Bundle, listener: DiagnoseCallback?) {
		// A missing "data_type" becomes the text "null" through toString(), so none of the
		// data-type branches below will match it.
		// Bundle.getString is @Nullable in the SDK; this build ignores that annotation, so the cast keeps the nullable toString.
		currTRANSDIAGInfo_DataType = (bundle.getString("data_type") as String?).toString()
		// A missing RequestCode reads as -1 and, like any unlisted code, does nothing.
		when (bundle.getInt("RequestCode", -1)) {
			60001 -> {
				if ("2500" == type) {
					// DTC
					LogUtils.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowDTC_HELP")
					queryHelpDtcDocBycondition(
						softID, dataversion, dataid, language
					) { result ->
						waitDialog?.dismiss()
						if (result.ifFailed()) {
							// Failures go to NoDocumentException.gotoC with the top activity
							// instead of to the listener.
							NoDocumentException.gotoC(ActivityUtils.getTopActivity())
						} else {
							val intent = Intent()
							val demoData = result.data
							// The document data is put into the caller's bundle, which is then
							// wrapped under "data" in the Intent.
							bundle.putSerializable("data", demoData)
							intent.putExtra("data", bundle)
							listener?.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}

				} else if ("2600" == type) {
					// DataStream
					LogUtils.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowFunction_HELP")
					queryFunchDocBycondition(
						softID ?: "", dataversion ?: "", dataid ?: "", language ?: ""
					) { result ->
						waitDialog?.dismiss()
						if (result.ifFailed()) {
							NoDocumentException.gotoC(ActivityUtils.getTopActivity())
						} else {
							val intent = Intent()
							val demoData = result.data
							bundle.putSerializable("data", demoData)
							intent.putExtra("data", bundle)
							listener?.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			// Downloads the document whose address queryDTCOrDocHandle stored. The progress
			// percentage drives the help dialog's horizontal bar, and the dialog closes whatever
			// the outcome.
			60002 -> downLoadDtcHelpPDF({
				if (it.isNotEmpty()) {
					val data = Bundle()
					data.putString("data", it)
					val intent = Intent()
					intent.putExtra("data", data)
					listener?.onReceive(listener.diagnoseRunningInfo, intent)
				} else {
					ToastUtils.showShort(R.string.diag_filedownload_fail)
				}
				waitDialog?.dismiss()
			}, {
				waitDialog?.horiBar?.progress = it
			})

			// Queries zip flags through DiagnoseWebService with the serializable "queryZipArg". On
			// success the flags and both versions are added to the caller's bundle.
			60003 -> scopeNetLife {
				val queryZipArg: QueryZipArg? = bundle.getSerializable("queryZipArg") as QueryZipArg?
				val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
				val get = DiagnoseWebService.webService.QueryZipByKey(DiagnoseWebService.token, DiagnoseWebService.publicKey, queryZipArg!!)
					.body()
				if (get.isFailed) {
					listener.onReceive(listener.diagnoseRunningInfo, null)
					waitDialog?.dismiss()
				} else {
					bundle.putBooleanArray("zipResultFlags", get.zipResultFlags)
					bundle.putString("version", get.version)
					bundle.putString("inpackageVer", get.inpackageVer)
					val intent = Intent()
					intent.putExtra("data", bundle)
					listener.onReceive(listener.diagnoseRunningInfo, intent)
				}
			}.catch {
				it.printStackTrace()
				listener?.onReceive(listener.diagnoseRunningInfo, null)
				waitDialog?.dismiss()
			}

			60004 -> {
				// Stored in fields, so later code of this instance sees the last key and path
				// asked for.
				db_key = bundle.getString("db_key").toString()
				filePathBWM_FP_download = bundle.getString("filePathBWM_FP_download").toString()
				if (currTRANSDIAGInfo_DataType == "64") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					queryFileByKey(db_key, filePathBWM_FP_download, serialNum, "0") {
						if (it.isFailed) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putString("state", it.state)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}

				} else if (currTRANSDIAGInfo_DataType == "68") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					queryResponseByKey(db_key, filePathBWM_FP_download, serialNum, "0") { result ->
						if (result.isFailed) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putString("state", result.state)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			60005 -> {
				// Kept in the lateinit field. "65" uploads the fixed BWM_FP_UPLOAD path as a file
				// (bIsZip false), and "67" asks for permission by key; both report
				// ifhaspermissions.
				queryArgToWebSiteBean = bundle.getSerializable("queryArgToWebSiteBean") as BasicQueryArgToWebSiteBean
				if (currTRANSDIAGInfo_DataType == "65") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					uploadzipFileByKey(serialNum, filePathBWM_FP_UPLOAD, queryArgToWebSiteBean, false) { result ->
						if (result.ifFailed()) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putBoolean("ifhaspermissions", result.hasPermissions)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				} else if (currTRANSDIAGInfo_DataType == "67") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					AskOnLineRequestByKey(serialNum, queryArgToWebSiteBean) { result ->
						if (result.ifFailed()) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putBoolean("ifhaspermissions", result.hasPermissions)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			600015 -> {
				val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
				val softPackageid = listener.diagnoseRunningInfo!!.softPackageid
				// Worked example: data type "2601" loads the system list, keeps "01" as
				// strContinue and renames the type to "26", so the later equality checks match.
				if (currTRANSDIAGInfo_DataType.startsWith("26")) {
					arrayListSystemOnlineCodeLib = bundle.getSerializable("data") as ArrayList<BasicSystemStatusBean>
					strContinue = currTRANSDIAGInfo_DataType.substring(2)
					currTRANSDIAGInfo_DataType = "26"

					sizeOnlineSystemFaultCode = 0
					for (i in 0 until arrayListSystemOnlineCodeLib.size) {
						if (arrayListSystemOnlineCodeLib[i].isFaultCodeOnline) sizeOnlineSystemFaultCode++
					}
				} else {
					arrayListOnlineCodeLib = bundle.getSerializable("data") as ArrayList<BasicOnlineCodeLib>
				}
				// a new list is asked from its first entry (the counter and the rows were kept from the last lookup
				// of the session: a second Read Fault Code, or "83" after "81", read past the new list's end)
				currQueryNo = 0
				arrayAfterOnlineQueryFaultCode.clear()
				onlineFaultCodeNetRequest(serialNum, softPackageid, listener)
			}

			600016 -> {
				onlineArithBean = bundle.getSerializable("data") as BasicOnlineArithBean?
				val sn = listener?.diagnoseRunningInfo?.serialNum ?: ""
				// An empty serial number is still non-null, so getDiagnoseSn still resolves it to
				// the stored number.
				onLineArithQuery(sn, onlineArithBean!!) { result ->
					if (result.ifFailed()) {
						listener!!.onReceive(listener.diagnoseRunningInfo, null)
						waitDialog?.dismiss()
					} else {
						val intent = Intent()
						// Only the first resultlist entry is copied; cluster3 and cluster4 are
						// always put, possibly as null.
						if ((result.data?.resultlist?.size ?: 0) > 0) {
							bundle.putString("resultlist_dtc0", result.data?.resultlist?.get(0)?.dtc)
							bundle.putString("resultlist_des0", result.data?.resultlist?.get(0)?.des)
						}

						bundle.putString("cluster3", result.data?.cluster3)
						bundle.putString("cluster4", result.data?.cluster4)
						intent.putExtra("data", bundle)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}

				}
			}

			600028 -> {
				val softPackageid = listener!!.diagnoseRunningInfo!!.softPackageid
				UpLoadDiagnoseCarInfo(softPackageid) {
				}
			}

			600035 -> {
				dtc_ds_softid = bundle.getString("softid").toString()
				getDTC_DSInfo(dtc_ds_softid) { result ->
					val dshelpurl = result.data

					// An empty address counts as failure even when the answer itself succeeded.
					if (result.ifFailed() || TextUtils.isEmpty(dshelpurl)) {
						listener?.onReceive(listener.diagnoseRunningInfo, null)
						waitDialog?.dismiss()
					} else {
						val data = Bundle()
						data.putString("dshelpurl", dshelpurl)
						val intent = Intent()
						intent.putExtra("data", data)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}

				}
			}

			// Uploads the item at currUploadDTCDSInfoNo and ignores the answer.
			600036 -> UpLoadDTCDSInfo(arrListUploadDTCDSInfo!![currUploadDTCDSInfoNo]) {
			}

			600037 -> download_MultiFile_Package(bundle, listener)
			600042, 600043, 600044, 600045 -> {
				// The wait loader is shown only when dtcDispt is 1, while each answer handler
				// dismisses it in every case.
				if (SysListTopViewUtils.getInstance().dtcDispt == 1){
					LoadDialog.show(
						ActivityUtils.getTopActivity(),
						Utils.getApp().getString(R.string.diag_please_wait),true)
				}

				val onLineJsonData = bundle.getString("data", "")
				val requestCode = bundle.getInt("RequestCode", -1)
				processOnlineDTC(onLineJsonData, requestCode)
			}

			60009 -> {
				// The counter and list are set before updateProgressTxt, which needs the list, so
				// the dialog starts at 0 of the list size.
				currECUFileDownloadNo = 0
				arrayListECUDownload = bundle.getSerializable("data") as ArrayList<BasicDiagDownloadFileBean>?
				waitDialog = WaitDialog(
					ActivityUtils.getTopActivity(), true,
					Utils.getApp().resources.getString(R.string.diag_dialog_title_default),
					Utils.getApp().resources.getString(R.string.diag_common_loading_tips), true
				)
				waitDialog!!.setCanceledOnTouchOutside(false)
				waitDialog!!.show()
				updateProgressTxt()
				waitDialog?.horiBar?.progress = 0
				arrECUDownloadStatus.clear()
				scopeNetLife {
					// the ECU files are fetched off the main thread, the dialog closes afterwards
					withIO {
						val intent = Intent()
						intent.putIntegerArrayListExtra("data", arrECUDownloadStatus)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}
					waitDialog!!.dismiss()
				}
			}

			else -> {}
		}
	}





    /**
     * Shows a "83" help answer. A TXT help type opens a dialog with the text, and other types
     * toast that there is no data. A failure first toasts the server code where that code has a
     * message, then opens a no-data dialog. Every path sends the same four-byte frame 00 00 01 00
     * under "82": after OK for the dialogs, and at once for the toast.
     */
    fun showOnlineFaultCodeHelpInfo(obj: Any?,listener: DiagnoseCallback?) {
        val helpInfo = obj as OnlineFaultCodeHelpInfo?
        if (helpInfo != null && helpInfo?.code == 0) {
            //不做空判断
            if (helpInfo.dtcHelpType.equals(OnlineFaultCodeHelpInfo.TXT, true)) {
                MessageDialog(Utils.getApp())
                    .show(
                        Utils.getApp().getString(R.string.diag_dialog_title_help),
                        helpInfo.dtcHelpData,
                        Utils.getApp().getString(android.R.string.ok),
                        {
                            SendByteDataFeedbackMessage(
                                "82",
                                byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x00.toByte()),
                                listener
                            )
                        },
                    )
            } else {
                //无数据
                ToastUtils.showShort(R.string.diag_help_null_data)
                SendByteDataFeedbackMessage(
                    "82",
                    byteArrayOf(
                        0x00.toByte(),
                        0x00.toByte(),
                        0x01.toByte(),
                        0x00.toByte()
                    ),
                    listener
                )
            }
        } else {
            helpInfo?.code?.let { code ->
                showToastInfoByCodeValue(
                    code
                )
            }
            MessageDialog(Utils.getApp())
                .show(
                    Utils.getApp().getString(R.string.diag_dialog_title_help),
                    Utils.getApp().getString(R.string.diag_help_null_data),
                    Utils.getApp().getString(android.R.string.ok),
                    {
                        SendByteDataFeedbackMessage(
                            "82",
                            byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x00.toByte()),
                            listener
                        )
                    }
                )
        }


    }

    //更新进度条
    fun updateProgressTxt() {
        // Worked example: a counter of 2 with five files in arrayListECUDownload shows the
        // downloading text, a new line, then the progress label and "2 / 5".
        val progressText = Utils.getApp().resources.getString(R.string.diag_onlineprograming_tip_downing)+"\n" +
                Utils.getApp().resources.getString(R.string.diag_down_progress_txt)+": "+ currECUFileDownloadNo+
                " / "+arrayListECUDownload!!.size
        waitDialog?.updateMessageWithHorizontalProgress(progressText)
    }

    /**
     * Failures pass the Throwable itself to response, so the callback receives either the upload
     * result or the exception.
     */
    fun uploadIoTestReport(
        sn: String?,
        errorData: String?,
        isSuccess: String,
        response: (any: Any?) -> Unit?,
    ) {
        scopeNetLife {
           this.uploadIoTestReport({ response(it) }, sn, errorData, isSuccess)
        }.catch { response(it) }

    }

    /**
     * Posts a report to the report host. Success returns the raw answer text, and any failure
     * returns eCode as JSON text with code 8.
     */
    fun uploadReport(sn:String,type:String,diagnoseNo:String,content:String,bagNo:String,result: (String) -> Unit?){
        scopeNetLife {
            val byNet = Post<String>(uploadReport_url) {
                param("serial_no", getDiagnoseSn(sn))
                param("type",type)
                param("diagnose_no",diagnoseNo) //报告编号
                param("content",content)
                param("bag_no",bagNo)


            }.await()
            result(byNet)
        }.catch {
            val code = eCode
            result(code.toString())
        }
    }


    /**
     * Uploads a file for a key-based online request (data type "65" of request 60005). Entries 0
     * and 1 of queryWebSiteBean are converted and trimmed as in AskOnLineRequestByKey. The local
     * funType holds args.key and ecu holds args.funType, so the path puts the key first, while the
     * signature begins with args.funType. The signature is MD5Utils.encrypt of args.funType, both
     * values, args.key, the serial number, "SUBECUECU" and the stored token.
     */
    fun uploadzipFileByKey(
        sn: String,
        filePath: String,
        args: BasicQueryArgToWebSiteBean,
        bIsZip: Boolean,
        result: (any: PermissionResponse?) -> Unit?,
    ) {

        val variable1 = ByteHexHelper.hexStringToWord(args.queryWebSiteBean[0].value).trim()
        val variable2 = ByteHexHelper.hexStringToWord(args.queryWebSiteBean[1].value).trim()
        var strFileName = ""
        val cc = SPUtils.getInstance().getString("cc")
        val yunxingbanben = SPUtils.getInstance().getString("golo_token")
        // bIsZip picks DIAGREQ_UPLOADZIP_URL; otherwise the xml URL is used.
        val requestUrl = if (bIsZip) DiagnoseNetDataRequest.Companion.DIAGREQ_UPLOADZIP_URL else DiagnoseNetDataRequest.Companion.DIAGREQ_UPLOADXML_URL
        val sn = DiagnoseNetDataRequest.Companion.getDiagnoseSn(sn)
        val funType = args.key
        val ecu = args.funType
        // signature over the upload path parts and the token
        val key = MD5Utils.encrypt(args.funType + variable1 + variable2 + args.key + sn + "SUBECUECU" + yunxingbanben)
        var user_url = requestUrl + variable1 +
                "/" + variable2 +
                "/" + sn +
                "/" + funType +
                "/" + ecu +
                "/ECU/SUBECU/" + cc +
                "/" + key + "/"
        var filePath2 = DiagnoseConstants.DIAGNOSE_LIB_PATH + "/"
        val fileListSize = if (!bIsZip) args.fileList.size else 1

        scopeNetLife {

            val byNet = Post<PermissionResponse>(
                user_url
            ) {
                setConverter(HttpConverter())
                // For a zip upload the file param is index 0 of listFiles in the library folder;
                // otherwise it is filePath itself. folderPath is always the library folder with a
                // trailing slash.
                if(bIsZip){
                    param("file","${File(filePath2).listFiles().get(0)}")
                }else{
                    param("file",filePath)
                }
                param("folderPath", filePath2)

            }.await()
            result(byNet)
        }.catch { result(null) }

    }
}
