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
import com.evtavo.diagnosebase.bean.SQ_InfoResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.utils.imagesPath
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList
import java.util.Vector

/**
 * The object exposes the lifecycle it is given, so work bound to it as a LifecycleOwner follows
 * the caller's lifecycle.
 */
class DiagnoseNetDataRequest(override val lifecycle: Lifecycle) : LifecycleOwner {

    private var horiBar: ProgressBar? = null
    private var waitDialog: WaitDialog? = null

    private var isCancelRequest: Boolean = false

    private lateinit var queryArgToWebSiteBean: BasicQueryArgToWebSiteBean

    private var isDTCHelpNewURL: Boolean = false
    private var currQueryNo: Int = 0  //当前查询的序号
    private var dataid: String? = null
    private var dataversion: String? = null


    private var pdfUrl: String? = null

    private var language: String? = null
    private var type: String? = null
    private var softID: String? = null
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null
    private var onlineArithBean: BasicOnlineArithBean? = null

    private var arrListUploadDTCDSInfo: Vector<DTCDSUtils.DTCDSFileInfo>? = null
    private var arrayListECUDownload: ArrayList<BasicDiagDownloadFileBean>? = null
    private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null
    /**
     * Both progress indexes start at 0 for each new instance.
     */
    private var currECUFileDownloadNo: Int = 0
    private var currUploadDTCDSInfoNo: Int = 0

    /**
     * These endpoint URLs are built once per instance from CLOUD, so they follow the same region
     * choice as the companion URLs.
     */
    private val funch_url = CLOUD + "api/api/zyOnline/queryTcFunchDocBycondition"
    private val url = CLOUD + "api/api/zyOnline/queryTcHelpDtcDocBycondition"
    private val zipResponse_url = CLOUD + "api/api/zyOnline/zipResponse/"
    private val online_Response_url = CLOUD + "api/api/zyOnline/queryResponseByKey"
    private val online_Request_url = CLOUD + "api/api/zyOnline/queryRequestByKey"
    private val onlineFaultCodeQuery_url = CLOUD + "api/api/zyOnline/onLineFaultCodeQuery"
    private val onlineFaultCodeQueryHelp_url = CLOUD + "api/api/zyOnline/onlineFaultCodeQueryHelp"
    private val onlineArithQuery_url = CLOUD + "api/api/zyOnline/onlineArithQuery"
    private val onlineArithQuery_url_new = CLOUD + "api/api/zyOnline/onlineArithQueryNew"
    private val onlineFaultCodeQueryHelpWithSys_url =
        CLOUD + "api/api/zyOnline/onlineFaultCodeQueryHelpWithSys"
    private val onlineFaultCodeQueryWithSys_url =
        CLOUD + "api/api/zyOnline/onLineFaultCodeQueryWithSys"
    private val uploadReport_url =
        if (DiagnoseConstants.API_CONFIG_CN) "http://report-a.example/Home/Cloud/upload_report_data?"
        else "http://report-b.example/Home/Cloud/upload_report_data?"
    private val uploadcarinfo_url = CLOUD + "api/api/zyOnline/upLoadDiagnoseCarInfo"
    private val ds_get_dtcs_ds_url = CLOUD + "api/api/zyOnline/getDTCDSInfo"
    private var db_key: String = ""
    private var filePathBWM_FP_download: String = ""
    private var currTRANSDIAGInfo_DataType: String = ""
    /**
     * This is a val, so the same status list is reused for the object's lifetime and is never
     * replaced.
     */
    private val arrECUDownloadStatus: ArrayList<Int> = ArrayList()

    private fun SendByteDataFeedbackMessage(
        type: String,
        pendingData: ByteArray,
        listener: DiagnoseCallback?
    ) {
        listener?.SendByteDataFeedbackMessage(type, pendingData)
    }

    /**
     * Only the listed codes show a toast. 406 and 614 share one message, and any other code shows
     * nothing and returns normally.
     */
    private fun checkRetCode(code: Int) {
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
     * This list starts empty rather than null, so it can be read before any online query fills it.
     */
    private var arrayListSystemOnlineCodeLib: ArrayList<BasicSystemStatusBean> = ArrayList()
    /**
     * A val, so results are added to this one list instead of being swapped for a new list.
     */
    private val arrayAfterOnlineQueryFaultCode: ArrayList<BasicFaultCodeBean> = ArrayList()
    private var sizeOnlineSystemFaultCode: Int = 0
    /**
     * strContinue starts as "0" and is kept as a string, not a number.
     */
    private var strContinue: String = "0"
    /**
     * The upload zip path is resolved from imagesPath when the instance is created.
     */
    private val filePathBWM_FP_UPLOAD = imagesPath + "/BWM_FP_UPLOAD.zip"
    private var dtc_ds_softid: String = ""
    private val isDTDHelpNeedRet: Boolean = true


    /**
     * The load dialog is dismissed before the type check, so it closes on both the failure path
     * and the success path.
     */
    private fun doSthForFinishOnlineArithQueryWithJson(obj: Any?) {

        LoadDialog.dismiss(Utils.getApp())

        // Anything that is not an SQ_InfoResponse, null included, becomes null here and is handled
        // as "no data".
        val baseResponse: SQ_InfoResponse? = if (obj is SQ_InfoResponse) obj else null

        // The early return means retJson2Diagnose only ever receives the jsonData of a real
        // response.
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


        private const val TAG = "DiagnoseNetDataRequest"
        /**
         * CLOUD is fixed from API_CONFIG_CN when the companion object is first initialised. Every
         * URL built from it keeps that choice, even if the flag changes later.
         */
        private val CLOUD = if (DiagnoseConstants.API_CONFIG_CN) "https://gateway-b.example/"
        else "https://gateway-c.example/"
        const val GET_PLATE_VIN = "https://gateway-a.example/api/api/zyOnline/getPlateByVin"
        internal val download_multi_files_url =
            if (DiagnoseConstants.API_CONFIG_CN) "https://storage-a.example/rs/tcguard/dl"
            else "https://storage-b.example/rs/tcguard/dl"
        private val download_dl_files_url =
            if (DiagnoseConstants.API_CONFIG_CN) "https://storage-a.example/files" else "https://storage-b.example/files"
        internal val ds_upload_dtcs_ds_url = CLOUD + "api/api/zyOnline/upLoadDTCDSInfo"
        internal val ADAS_GET_DATA_URL = CLOUD + "api" + "/api/zyOnline/getAdasKeyBySn"
        private val ADAS_GET_DATA_HD_URL = "http://portal-a.example/rest/syscode/getHdAdasKeyBySn.json"
        internal val AUTO_SEARCH_URL =
            if (DiagnoseConstants.API_CONFIG_CN) "http://backend-a.example/api/getBrandByOldVin" else "http://backend-b.example/api/getBrandByOldVin"
        private val DIAGNOSE_QUERY_WEBSITE = CLOUD + "api/api/zyOnline/queryBenzCarDataJson"
        internal val SOFT_PACKAGE_DOWNLOAD_URL = CLOUD + "api" + "/api/softInfo/getDataPageByLanType"

        private val DOWNLOAD_FIRMWARE_LIST =
            CLOUD + "api/api/zyPublicSoft/tcPadPublicSoft"
        private var NEW_DOWNLOAD_FIRMWARE_LIST =
            CLOUD + "api/api/publicSoftInfo/getPublicSoftListBySn"

        private val DOWNLOAD_FIRMWARE = CLOUD + "api/api/zyOnline/pointdown"
        private val DOWNLOAD_FIRMWARE_ENCRY =
            CLOUD + "api/api/zyOnline/downloadPublicSoftWsNew"
        private val SOFT_ONE_SUB_PACK_LIST =
            CLOUD + "api/api/zyPublicSoft/tcQueryDiagSoftSubPackOneSoft"
        private val SOFT_ALL_SUB_PACK_LIST =
            CLOUD + "api/api/zyPublicSoft/centerQueryDiagSoftSubPackOneSoft"

        private val DOWNLOAD_ECU_FILE_URL =
            if (DiagnoseConstants.API_CONFIG_CN) " " + CLOUD + "api/api/zyOnline/downloadProgrammingFile" else CLOUD + "api/api/zyOnline/downloadProgrammingFile_US"

        private val ONLINE_URL = CLOUD + "api/api/zyOnline/getOnlineJson"
        private var AUTO_UPLOAD_DIAG_LOG_URL =
            CLOUD + "api/api/feedbackInfo/addDiagFeedbackAuto"
        private val THINKCLOUD_URL_FUNCTION =
            CLOUD + "api/api/zyOnline/genericFunction"
        const val UPLOAD_ECU_PROGRAM_DATA = "uploadEcuProgramData"
        private val SEARCH_ECU_URL = CLOUD + "api/api/zyOnline/getEcuProgramData"
        const val UPLOAD_IO_TEST_REPORT_DATA =
            "https://gateway-a.example/api/api/device/updateTestResultBySn"
        private val FILE_UPLOAD =
            if (DiagnoseConstants.API_CONFIG_CN) "http://backend-a.example/api/file_upload" else "http://backend-c.example/api/publicUpload"
        const val DIAGREQ_UPLOADZIP_METHOD_NEW = "diagreq_uploadzip_method_new"
        private val DIAGREQ_UPLOADZIP_URL =
            CLOUD + "online/kiswb/xmlRequest/"
        const val DIAGREQ_UPLOADXML_METHOD_NEW = "diagreq_uploadxml_method_new"
        private val DIAGREQ_UPLOADXML_URL =
            CLOUD + "online/kiswb/zipRequest/"

        // Error handler of the key request: reports that no result arrived
        private fun askOnLineRequestByKeyError(
            function: (java.lang.Object?) -> kotlin.Unit,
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

            // isDTDHelpNeedRet is a val initialised to true, so this feedback is always sent. The
            // callback must be non-null, because !! throws otherwise.
            if (request.isDTDHelpNeedRet) {
                callback!!.SendFeedbackMessage(
                    "74",
                    "ff",
                    3
                )
            }
            // The cancel flag is set whether or not feedback was sent, so later steps can see the
            // user dismissed the dialog.
            request.isCancelRequest = true

        }

        /**
         * Like the key request handler, this drops the scope and throwable and passes null, so the
         * caller sees a failure only as a null result.
         */
        private fun upLoadDTCDSInfoError(
            function: (java.lang.Object?) -> kotlin.Unit,
            scope: AndroidScope,
            throwable: kotlin.Throwable
        ) {
            function.invoke(null)
        }

        /**
         * The failure reaches the caller only as a null result; the scope and throwable are not
         * used.
         */
        private fun upLoadDiagnoseCarInfoError(
            function: (java.lang.Object?) -> kotlin.Unit,
            scope: AndroidScope,
            throwable: kotlin.Throwable
        ) {
            function.invoke(null)
        }

    }

}
