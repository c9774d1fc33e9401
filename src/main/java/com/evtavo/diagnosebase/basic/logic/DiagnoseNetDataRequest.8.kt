/*
 * Sends diagnostic data to web endpoints and shows help for online fault codes. The URLs live in
 * the companion object, where each must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException. Each upload runs its POST inside scopeNetLife, which the
 * class can call because it is itself a LifecycleOwner. Results reach the caller only through the
 * passed callback, on success and on failure. The ECU download list, its counter and waitDialog
 * are shared state that updateProgressTxt reads to redraw progress.
 */
package com.evtavo.diagnosebase.basic.logic

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.OnlineFaultCodeHelpInfo
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.MD5Utils
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import java.io.File

@SuppressLint("StaticFieldLeak")
class DiagnoseNetDataRequest() : LifecycleOwner {

    companion object{

        @JvmStatic
        lateinit var  AUTO_UPLOAD_DIAG_LOG_URL :String

        lateinit var  DIAGREQ_UPLOADXML_URL :String

        lateinit var  DIAGREQ_UPLOADZIP_URL :String

        /**
         * The serial comes from the "number_sn" preference and not from the argument, which only
         * selects the branch: getDiagnoseSn("ABC") returns the stored serial, and null returns an
         * empty string.
         */
        fun getDiagnoseSn(displaySn:String?): String {
            displaySn?.let {
                return SPUtils.getInstance().getString("number_sn")!!
            }
            return ""
        }


        @JvmStatic
        lateinit var ONLINE_URL : String


        @JvmStatic
        lateinit var  THINKCLOUD_URL_FUNCTION :String

        @JvmStatic
        lateinit var  DOWNLOAD_ECU_FILE_URL :String

        @JvmStatic
        lateinit var  DIAGNOSE_QUERY_WEBSITE :String


        @JvmStatic
        lateinit var  SEARCH_ECU_URL :String

        @JvmStatic
        lateinit var  FILE_UPLOAD :String

        @JvmStatic
        lateinit var  download_dl_files_url :String

        @JvmStatic
        lateinit var  DOWNLOAD_FIRMWARE_LIST : String

        @JvmStatic
        lateinit var  NEW_DOWNLOAD_FIRMWARE_LIST : String

        @JvmStatic
        lateinit var  SOFT_ALL_SUB_PACK_LIST : String

        @JvmStatic
        lateinit var  SOFT_ONE_SUB_PACK_LIST : String

        @JvmStatic
        lateinit var  DOWNLOAD_FIRMWARE_ENCRY : String

        @JvmStatic
        lateinit var  DOWNLOAD_FIRMWARE : String





    }
    private  lateinit var  uploadReport_url :String




    /**
     * Every path ends in the same "82" feedback call to the listener. It is sent when OK is
     * pressed on a dialog, or at once when only a toast is shown.
     */
    fun showOnlineFaultCodeHelpInfo(obj: Any?,listener: DiagnoseCallback?) {
        // Both a null obj and a non-zero code lead to the fallback dialog in the outer else.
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
            // The code-specific toast is skipped when there is no helpInfo or no code, but the
            // no-data dialog still appears.
            helpInfo?.code?.let { it1 ->
                showToastInfoByCodeValue(
                    it1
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


    var waitDialog: WaitDialog? = null
    //更新进度条
    fun updateProgressTxt() {
        // With currECUFileDownloadNo 2 and five queued files, this reads "...: 2 / 5". The list
        // must be non-null here, while a null waitDialog simply leaves the screen unchanged.
        val progressText = Utils.getApp().resources.getString(R.string.diag_onlineprograming_tip_downing)+"\n" +
                Utils.getApp().resources.getString(R.string.diag_down_progress_txt)+": "+ currECUFileDownloadNo+
                " / "+arrayListECUDownload!!.size
        waitDialog?.updateMessageWithHorizontalProgress(progressText)
    }

    //当前线上升级的软件包
    var arrayListECUDownload:ArrayList<BasicDiagDownloadFileBean>? =null
    //升级的第几个
    var currECUFileDownloadNo = 0
    /**
     * IO测试结果上传
     */
    fun uploadIoTestReport(
        sn: String?,
        errorData: String?,
        isSuccess: String,
        response: (any: Any?) -> Unit?,
    ) {
        scopeNetLife {
           // Any throwable from the request goes to the same response callback, so the caller gets
           // either the result or the exception.
           uploadIoTestReportRequest(response,sn, errorData,isSuccess)
        }.catch { response(it) }

    }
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
            // On failure the caller gets eCode as text instead of the server body, and must tell
            // the two apart.
            val code = eCode
            result(code.toString())
        }
    }

    fun uploadzipFileByKey(
        sn: String,
        filePath: String,
        args: BasicQueryArgToWebSiteBean,
        bIsZip: Boolean,
        result: (any: BaseResponse?) -> Unit?,
    ) {

        // queryWebSiteBean must hold at least two entries, each a hex string that is decoded to
        // text and trimmed before it becomes a URL segment.
        val variable1 = ByteHexHelper.hexStringToWord(args.queryWebSiteBean[0].value).trim()
        val variable2 = ByteHexHelper.hexStringToWord(args.queryWebSiteBean[1].value).trim()
        var strFileName = ""
        val cc = SPUtils.getInstance().getString("cc")
        val yunxingbanben = SPUtils.getInstance().getString("golo_token")
        // The zip flag picks the endpoint and also what is sent as "file" below.
        val requestUrl = if (bIsZip) DiagnoseNetDataRequest.Companion.DIAGREQ_UPLOADZIP_URL else DiagnoseNetDataRequest.Companion.DIAGREQ_UPLOADXML_URL
        // This shadows the sn parameter with the stored serial, so both the URL and the signature
        // use the preference value.
        val sn = DiagnoseNetDataRequest.Companion.getDiagnoseSn(sn)
        val funType = args.key
        val ecu = args.funType
        // signature over the upload path parts and the token
        val key = MD5Utils.encrypt(args.funType + variable1 + variable2 + args.key + sn + "SUBECUECU" + yunxingbanben)
        // The segment order is requestUrl, the two decoded values, the serial, args.key,
        // args.funType, the fixed ECU/SUBECU pair, cc and the signature, with a trailing slash.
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

            val byNet = Post<BaseResponse>(
                user_url
            ) {
                if(bIsZip){
                    // In zip mode the path string of the first entry listed in DIAGNOSE_LIB_PATH
                    // is sent, and filePath is ignored.
                    param("file","${File(filePath2).listFiles().get(0)}")
                }else{
                    param("file",File(filePath))
                }
                // The folder path goes with the request in both modes.
                param("folderPath", filePath2)

            }.await()
            result(byNet)
        }.catch { result(null) }

    }

}
