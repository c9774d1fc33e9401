/*
 * Turns the replies of online diagnosis requests into fault-code beans, byte feedback frames and
 * UI updates, and chains one request after another until a list is done. Reply handlers dismiss
 * the loading dialog, check the reply's type and code, then either fill
 * arrayAfterOnlineQueryFaultCode and pass it to the UI callback or SysListTopViewUtils, or report
 * the failure through retDiagWhenFailureWithCodeVer or an "82" frame. Per-code online queries and
 * DTCDS file uploads each keep an index field that every completion advances before it starts the
 * next request. For that reason, those indexes and the lists they walk must be set before the
 * first request. currTRANSDIAGInfo_DataType decides which handler gets the result of an online
 * query.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.OnLineDtcQueryWithJsonResponse
import com.evtavo.diagnosebase.bean.SQ_InfoResponse
import com.evtavo.diagnosebase.bean.net.OnLineArithResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodesWithSysQueryResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import java.util.Locale
import java.util.Vector

/**
 * Holds the state that is shared across asynchronous replies, so the handlers depend on the fields
 * being set up by the code that starts each request.
 */
public class DiagnoseNetDataRequest: LifecycleOwner {


    /**
     * The same list is filled by several handlers and then passed out. Only the JSON handler
     * clears it first, and the other handlers append to whatever it already holds.
     */
    private val arrayAfterOnlineQueryFaultCode: ArrayList<BasicFaultCodeBean> = ArrayList()



    /**
     * Passed whole to TransDiagInfoLogic.showSystemStatusData once the "26" query sequence
     * finishes.
     */
    private var arrayListSystemOnlineCodeLib: ArrayList<BasicSystemStatusBean> = ArrayList()
    /**
     * Its size is the target count for the non-"26" query sequence, and its entries give the IDs
     * for the system query. The code dereferences it with !!, so it must be non-null before either
     * path runs.
     */
    private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null

    /**
     * Counts the finished per-code queries. When it reaches the target count, the collected
     * results are delivered instead of starting another request.
     */
    private var currQueryNo: Int = 0

    /**
     * Points at the upload entry whose reply is pending. It stays valid only while it is below the
     * size of arrListUploadDTCDSInfo.
     */
    private var currUploadDTCDSInfoNo = 0

    /**
     * The target count used in place of arrayListOnlineCodeLib's size when the data type is "26".
     */
    private var sizeOnlineSystemFaultCode: Int = 0

    private var strContinue: String = ""




    /**
     * Must be non-null when an upload reply arrives, because the upload handler uses !! on it.
     */
    private var arrListUploadDTCDSInfo: Vector<DTCDSUtils.DTCDSFileInfo>? = null



    var waitDialog: WaitDialog? = null

    /**
     * Created lazily as a progress dialog that cannot be cancelled, then reused for every step of
     * the query sequence and dismissed when the sequence ends or fails.
     */
    var mConnectWaitDialog: DiagnoseWaitDialog? = null

    /**
     * Compared against "83", "86" and "26" to route the reply of an online query. Any other value
     * falls through to the one-by-one handling.
     */
    private var currTRANSDIAGInfo_DataType: String = ""



    /**
     * Delivers to the UI only when the reply is an OnLineDtcQueryWithJsonResponse with code 0. Any
     * other object, including null, takes the failure path.
     */
    private fun doSthForFinishOnlineQueryWithJson(result: Any?) {
        LoadDialog.dismiss(Utils.getApp())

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

                // A non-empty ol_hpath replaces any plain help text set above and marks the help
                // as HTML, so it takes priority over help.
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

            // dtc_dispt == 1 sends the list straight to the UI callback under type "81". Any other
            // value leaves the display to SysListTopViewUtils.
            if (response.dtc_dispt == 1) {
                var basicFaultCodeDiagCallback =
                    DiagnoseCreate.getUIDataBusinessCallBack()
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
        // A reply with a non-zero code passes on its own code, while a missing or wrongly typed
        // reply reports QUERY_WITH_JSON_ERROR_NOT_GET_DATA.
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
     * Fails only on a missing or wrongly typed reply. The code of the reply is not checked, and
     * its jsonData is handed back to the diagnosis as it is.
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
     * Works like doSthForFinishOnlineSQINFO, but reports a failure under the GETDATA data type
     * instead of SQINFO.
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


    /**
     * Deletes the temporary file only after a successful upload. A failed upload keeps its file
     * but still moves on. The next upload starts until the index reaches the list size, and after
     * that nothing more is sent.
     */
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
     * Both the cancel button and the go-buy button end the multi-file download with false, so
     * either choice stops the download.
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

    /**
     * On success, wraps logicData into a frame: 0x00, a two-byte big-endian length of len + 2,
     * 0x00, the data bytes, then a trailing 0x00. For example, "ABC" becomes 00 00 05 00 41 42 43
     * 00, which is 8 bytes.
     */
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

            // Car info is uploaded only after a successful reply, and only when the diagnosis
            // library says it supports CalcLine.
            if (FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "CalcLine")) {
                startUpCarInfo(bundle, listener)
            }
        } else {
            // 0xEF is the code sent when there is no usable reply. Otherwise the low byte of the
            // reply code is used, for example 0x1234 gives 0x34, unless showToastInfoByCodeValue
            // returns a non-zero byte, which replaces it.
            var code: Byte = 0xef.toByte()
            if (response != null) {
                code = (response.code and 0xFF).toByte()
                val toastCode = showToastInfoByCodeValue(response.code)
                if (toastCode != 0.toByte()) {
                    code = toastCode
                }
            }
            // The failure frame has a length field of 1 followed by the single code byte.
            SendByteDataFeedbackMessage(
                "82", byteArrayOf(
                    0x00, 0x00, 0x01, code
                ), listener
            )
        }
    }

    /**
     * Runs one step of a sequential loop. It handles this reply, advances currQueryNo, and then
     * either delivers everything or requests the next code. With 3 codes, the replies show 1 / 3
     * and 2 / 3, and the third reply delivers the list.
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
            // If the "26" reply cannot be used, the loop stops here with an FE frame carrying the
            // reply code as two big-endian bytes, or 2 when there was no result. A non-null result
            // must be an OnLineFaultCodesWithSysQueryResponse, or the cast throws.
            if (!doWithOnlineFCSysWithRet(result)) {
                mConnectWaitDialog?.dismiss()
                val code: Int
                if (result != null) {
                    code = (result as OnLineFaultCodesWithSysQueryResponse).code
                } else {
                    code = 2
                }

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

        currQueryNo++
        var sizeXK: Int = 0

        if (currTRANSDIAGInfo_DataType == "26") {
            sizeXK = sizeOnlineSystemFaultCode
        } else {
            sizeXK = arrayListOnlineCodeLib!!.size
        }
        // The equality check means every step must advance currQueryNo by exactly one toward
        // sizeXK.
        if (currQueryNo == sizeXK) { //在线诊断系统错误码请求结束
            mConnectWaitDialog?.dismiss()
            if (currTRANSDIAGInfo_DataType == "26") {
                TransDiagInfoLogic.showSystemStatusData(
                    "3000",
                    "26",
                    arrayListSystemOnlineCodeLib,
                    strContinue,
                    listener
                )
            } else {
                var basicFaultCodeDiagCallback =
                    DiagnoseCreate.getUIDataBusinessCallBack()
                basicFaultCodeDiagCallback?.onDiagnoseFaultCodeDataCallback(
                    "81",
                    arrayAfterOnlineQueryFaultCode,
                    null
                )
            }
            return
        }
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
            val s1 = Utils.getApp().getResources().getString(R.string.diag_custom_diaglog_message)
            val s2 = Utils.getApp().getResources().getString(R.string.diag_down_progress_txt)
            // Copied into a local so the string template shows the value after the increment.
            val currQueryNo = currQueryNo
            var updatePro = "$s1\n                 $s2: $currQueryNo / $sizeXK"
            mConnectWaitDialog?.updateMessage(updatePro)
            if (mConnectWaitDialog != null && !mConnectWaitDialog!!.isShowing()) {
                mConnectWaitDialog?.show()
            }
        }
        // Starts the next request. Its reply comes back into this method, which continues the
        // loop.
        onlineFaultCodeNetRequest(serialNo, packageId, listener)
    }

    /**
     * Builds one bean for each entry of arrayListOnlineCodeLib, pairing entry i with the reply's
     * dtcs[i]. A non-null result that is not an OnLineFaultCodesWithSysQueryResponse makes the
     * cast throw.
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
            // Takes the online data only when the reply has code 0 and holds an entry at index i.
            // The elvis operator binds tighter than >, so a missing list counts as size 0.
            if (result != null && response?.getCode() == 0 && response?.getDtcs()?.size?:0 > i) {
                //有效数据
                val response_OL = response.getDtcs()!!.get(i)
                var retCode = response_OL.dtcCode
                var retContext = response_OL.dtcDesc


                // A small code of FFFFFFFF, in any case, means there is no sub-code. Otherwise
                // characters 6–7 are appended, so "0000001A" adds " - 1A" to the title. The small
                // code must be at least 8 characters long.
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
                // Help IDs that start with FF, in any case, are left out of the bean.
                if (!helpId.uppercase(Locale.getDefault()).startsWith("FF")) {
                    bean.help = onlineCodeLib.getHelpID()
                }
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
                if (response.getDtcs()!!.size > i) {
                    arrayAfterOnlineQueryFaultCode.add(bean)
                } else {
                    // no more online results, keep the ones collected so far
                    break
                }
            }else{
                // Without RetErrCodeOLDTC, each code that has no online data gets default text,
                // and a toast for the reply code when a reply exists.
                setDefaultFaultCodeDataByOnlineCodeID(id, bean)
                if (result != null) {
                    showToastInfoByCodeValue(response?.code ?: 0)
                }
                arrayAfterOnlineQueryFaultCode.add(bean)
            }
        }
        // On abort, nothing is delivered to the UI. Only the FE frame with the two-byte code is
        // sent.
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
        // During a system scan the list is not pushed to the UI callback, and car info is not
        // uploaded.
        if (!SysListTopViewUtils.getInstance().isOnLineDTCInSystemScanning()) {

            var basicFaultCodeDiagCallback =
                DiagnoseCreate.getUIDataBusinessCallBack()
            basicFaultCodeDiagCallback?.onDiagnoseFaultCodeDataCallback(
                "81",
                arrayAfterOnlineQueryFaultCode,
                null
            )
            val softPackageid = listener?.diagnoseRunningInfo?.softPackageid ?: ""
            UpLoadDiagnoseCarInfo(softPackageid) { }
        }

        //如果是115版本，添加错误码信息
        if (SysListTopViewUtils.getInstance().isOnLineDTCFormType115()) {
            SysListTopViewUtils.getInstance().setDTCsAfterQueryOnline(arrayAfterOnlineQueryFaultCode)
        }
    }
}
