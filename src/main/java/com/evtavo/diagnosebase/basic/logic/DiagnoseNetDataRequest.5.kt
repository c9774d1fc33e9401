/*
 * Sends the diagnosis module's requests to backend web services and returns each parsed reply to
 * the caller through a callback. Most methods read the stored "cc" and "golo_token" values, pass
 * the serial through getDiagnoseSn, and sign their parameters with SignUtils. Each request runs in
 * scopeNetLife on this object's lifecycle, and its failures are routed through scopeErrorHandler
 * or returnErrorResult. The endpoint fields and lifecycle are lateinit, so they must be assigned
 * before any request method runs. Two methods show a wait dialog around their request, and one
 * retries a download on failure.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.DiagnoseBusiness
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.net.ADASFileDataResponse
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.DTC_DSResult
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.SignUtils
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.WaitDialog
import java.io.File
import java.util.HashMap

/**
 * 车况-网络数据请求逻辑处理类
 */
class DiagnoseNetDataRequest : LifecycleOwner {

    /**
     * scopeNetLife is an extension on LifecycleOwner, so every request scope started here is bound
     * to this lifecycle; it must be assigned before the first request, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycle: Lifecycle

    // 诊断版本信息查询明文的URL
    private lateinit var online_Request_url: String
    // 计算秘钥URL
    private lateinit var onlineArithQuery_url: String
    // 计算秘钥URL(新版)
    private lateinit var onlineArithQuery_url_new: String
    // 在线查询故障码,清除故障码帮助URL
    private lateinit var onlineFaultCodeQueryHelp_url: String
    // 在线查询故障码,清除故障码帮助URL(带系统)
    private lateinit var onlineFaultCodeQueryHelpWithSys_url: String
    // 在线下载ECU列表文件地址
    private lateinit var DOWNLOAD_ECU_FILE_URL: String
    // DS帮助URL
    private lateinit var ds_get_dtcs_ds_url: String
    // DTC帮助URL是否是新版本URL
    var isDTCHelpNewURL : Boolean = false
    /**请求服务端数据通用弹框*/
    private var horiBar: ProgressBar? = null
    /**
     * Created fresh on each call to ToShowDTCOrFunctionHelp, so it refers to the most recent help
     * request's dialog.
     */
    var waitDialog: WaitDialog? = null
    /**
     * Set to true only by the wait dialog's cancel listener, and reset to false each time
     * ToShowDTCOrFunctionHelp starts a request.
     */
    private var isCancelRequest: Boolean = false
    /**
     * Wraps the onLineArithQuery request; it is dismissed on both the success path and the failure
     * path.
     */
    var mConnectWaitDialog: DiagnoseWaitDialog? = null
    /**DTC帮助请求参数*/
    private var type: String? = null
    private var dataid: String? = null
    private var dataversion: String? = null
    private var softID: String? = null
    private var language: String? = null
    /*
     * 在线查询版本信息明文
     */
    fun AskOnLineRequestByKey(
        sn: String,
        args: BasicQueryArgToWebSiteBean,
        result: (BaseResponse) -> Unit
    ) {
        val cc = SPUtils.getInstance().getString("cc")
        val golo_token = SPUtils.getInstance().getString("golo_token")

        // Element 0 of the site list supplies the port and element 1 the address; a list with
        // fewer than two entries throws here, outside the request scope, so the exception reaches
        // the caller directly.
        val port = (args.getQueryWebSiteBean()[0] as BasicQueryWebSiteBean).value

        val ips = ByteHexHelper.hexStringToWord((args.getQueryWebSiteBean()[1] as BasicQueryWebSiteBean).value)

        // Both values arrive hex-encoded and are decoded and trimmed before they enter the
        // signature string and the URL path.
        val hexData = ByteHexHelper.hexStringToWord(port).trim()
        val appPath = ips.trim()

        var url = online_Request_url
        val diagnoseSn = getDiagnoseSn(sn)
        val keyString = args.key
        val ct = args.getfunType()

        // The signed string concatenates function type, decoded port, decoded address, key,
        // serial, the literal "SUBECUECU" and the token in this order; changing the order or any
        // piece changes the digest the server checks.
        val encString = args.getfunType() + hexData + appPath + args.key + diagnoseSn + "SUBECUECU" + golo_token

        // 签名
        val md5 = SignUtils.encrypt(encString)

        // Parameters travel in the path rather than the body, for example base +
        // "SN/KEY/CT/ECU/SUBECU/CC/DIGEST/", always ending with a slash.
        url += diagnoseSn + "/" + keyString + "/" + ct + "/ECU/SUBECU/" + cc + "/" + md5 + "/"

        scopeNetLife {
            val postResult =
                Post<BaseResponse>(url)
            val res = postResult.await()
            result(res)
        }.catch {
            // Any failure inside the scope, whether network or parsing, is turned into a
            // BaseResponse by returnErrorResult, so the caller's callback fires on both success
            // and error.
            result(returnErrorResult(it,"",""))
        }
    }

    /*
    * 在线DTC帮助，清除DTC帮助
    * */
    fun ToShowDTCOrFunctionHelp(
        type: String,
        dataid: String,
        dataversion: String,
        softID: String,
        language: String,
        bundle: Bundle,
        listener: DiagnoseCallback?
    ){
        // Keeps the latest help request's parameters on the instance, so a later call overwrites
        // values from an earlier one.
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
        // Touching outside cannot dismiss the dialog, so the cancel listener below is the only
        // path that marks the request as cancelled.
        waitDialog!!.setCanceledOnTouchOutside(false)
        horiBar = waitDialog!!.getHoriBar()
        waitDialog!!.show()
        waitDialog!!.setOnCancelListener {
            isCancelRequest = true
            // The listener is told about the cancellation with the RequestCancel code before the
            // dialog closes; a null listener only skips this notification.
            if (listener!=null) listener!!.onErrorInPageMsg(DiagnoseCallback.RequestCancel,"request cancel",null)
            waitDialog!!.dismiss()
        }
        // Cleared after the dialog is shown, so a cancellation from an earlier request does not
        // carry over into this one.
        isCancelRequest = false

        // The bundle is tagged with this request code before it is handed on, so the receiver sees
        // it together with the caller's own extras.
        bundle.putInt("RequestCode", 60001)
        setDiagDataForRequsetWebService(bundle, listener)
    }

    /*
    * 在线查询故障码,清除故障码
    * */
    fun onLineFaultCodeHehpQuery(sn: String, args: BasicOnlineCodeLib, result: (BaseResponse) -> Unit) {
        var cc = SPUtils.getInstance().getString("cc")
        val carId = args.softID
        // The help ID is sent with a "0X" prefix, for example helpID "1234" becomes "0X1234", and
        // that prefixed form is also what gets signed.
        val dtcHex = "0X" + args.helpID
        val classID = DiagnoseBusiness.getMatchedLanguage()
        var golo_token = SPUtils.getInstance().getString("golo_token")
        val diagnoseSn = getDiagnoseSn(sn)

        // isDTCHelpNewURL selects the endpoint that includes the system; the parameters and
        // signature are identical for both URLs.
        val url = if (isDTCHelpNewURL) onlineFaultCodeQueryHelpWithSys_url else onlineFaultCodeQueryHelp_url
        scopeNetLife {
            val postResult =
                    Post<BaseResponse>(url) {
                        param("sn", diagnoseSn)
                        param("cc",cc)
                        param("carId",carId)
                        param("dtcHex",dtcHex)
                        param("classid",classID)
                        // The verify value signs exactly the five keys sent above with the user
                        // token, so any parameter added to the request must also be added to this
                        // map or the values will not match.
                        param("verify", SignUtils.getSignWithoutKey(golo_token ,
                                hashMapOf("sn" to diagnoseSn,
                                        "cc" to cc,
                                        "carId" to carId,
                                        "dtcHex" to dtcHex,
                                        "classid" to classID)
                        ))
                    }

            val res = postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it, result)
        }
    }

    /*
    * 在线计算秘钥
    * */
    fun onLineArithQuery(sn: String, args: BasicOnlineArithBean, result: (BaseResponse) -> Unit) {
        var url = onlineArithQuery_url

        // The newer key-calculation endpoint is used only when the diagnosis library's function
        // config reports "CalcLine" support; otherwise the original URL stays in place.
        if (FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "CalcLine")) {
            url = onlineArithQuery_url_new
        }
        val cc = SPUtils.getInstance().getString("cc")
        val softID = args.getSoftID()
        // Concatenating with an empty string converts the algorithm type to its string form for
        // both the request and the signature.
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
        // Shown before the request starts, so a dismiss call is needed on every exit path below.
        mConnectWaitDialog!!.show()

        scopeNetLife {
            val postResult =
                    Post<BaseResponse>(url) {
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
            // Dismissed before result is called, so the dialog is already closed when the callback
            // runs.
            mConnectWaitDialog?.dismiss()
            result(res)

        }.catch {
            mConnectWaitDialog?.dismiss()
            scopeErrorHandler(it,result)
        }
    }

    /*
    * ECU下载软件版本信息
    * */
    fun getLatestDownloadSoftList(sn: String?, lanId: String?, softPackageId: String?, response: (Any) -> Unit) {
        val params = HashMap<String, String>()
        params["sn"] = getDiagnoseSn(sn)
        // The non-null assertions throw before any request starts if lanId or softPackageId is
        // null.
        params["lanType"] = lanId!!
        // The bit type is always sent as "32".
        params["bitType"] = "32"
        params["softPackageID"] = softPackageId!!

        scopeNetLife {
            val postResult =Post<DiagnoseSoftPackageInfo>(Constants.GET_LATEST_DOWNLOAD_SOFT_LIST) {
                param(
                    "app_id",
                    app_id
                )
                param("ver", version)
                param("sn", params["sn"])
                param("lanType", params["lanType"])
                param("bitType", params["bitType"])
                // The same params map supplies both the sent values and the signed values, so they
                // always agree; the signature is keyed with the device UUID instead of the user
                // token.
                param("softPackageID", params["softPackageID"])
                // 签名
                param(
                    "verify",
                    SignUtils.getSignWithoutKey(DiagnoseUtils.getUuid(Utils.getApp()), params)
                )
            }
            val res = postResult.await()
            response(res)
        }.catch {
            scopeErrorHandler(it, response)
        }
    }

    /* -----  文件下载 -----*/
    fun downLoadDtcHelpPDF(
        result: (String) -> Unit,
        progress: (Int) -> Unit
    ):Unit{
        var file : File? = null
        scopeNetLife {
            val postResult =DownloadInterceptor<String>(Constants.DOWNLOAD_DTC_HELP_PDF_FILE,file){
                // Each progress value from the interceptor is passed straight to progress as it
                // arrives, and the final string reaches result.
                this.parms("path",file!!.path)
                progress(it)
            }
            val res = postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it, result)
        }
    }


    fun download_ECU_file(sn: String, args: BasicDiagDownloadFileBean, progress: (Int) -> Unit,result: (Int) -> Unit): String {
        val url = DOWNLOAD_ECU_FILE_URL
        // download signals failure by returning "-1".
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
     * 上报车辆基础信息
     */
    fun UpLoadDiagnoseCarInfo(softID: String, result: (BaseResponse) -> Unit) {
        scopeNetLife {
            // Every vehicle field is read from DiagnoseBusiness when the request body is built, so
            // the current diagnosis session must already be populated; this request carries no
            // verify signature.
            val postResult = Post<BaseResponse>(Constants.UPLOAD_VIN_CAR_INFO) {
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
            scopeErrorHandler(it,result)
        }
    }

    /** 添加（修改）DS数据
     */
    fun UpLoadDTCDSInfo(
        info: DTCDSUtils.DTCDSFileInfo,
        result: (BaseResponse) -> Unit
    ){
        val sn = getDiagnoseSn(info.sn)
        scopeNetLife {
            val postResult = Post<BaseResponse>(Constants.UPLOAD_DTC_DS_INFO) {
                param("ver", version )
                param("sn", sn)
                param("vin", info.vin)// 汽车VIN码
                param("carModel", info.carModel)// 汽车车型
                param("carYear",info.carYear)// 汽车年份
                param("fileName",info.fileName)
                param("fileSize",info.fileLength)
                // The MD5 parameter is left out entirely when info.fileMd5 is null, rather than
                // being sent empty.
                info.fileMd5?.let {
                    param("fileMd5",it)
                }
                // The exec parameter is always "diag".
                param("exec","diag")
            }
            val res = postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it,result)
        }
    }

    /**
     * 获取ADAS文件数据
     */
    fun getAdasFile(sn: String, result: (ADASFileDataResponse) -> Unit) {
        scopeNetLife {
            val postResult = Post<ADASFileDataResponse>(Constants.GET_ADAS_FILE_DATA_LIST) {
                param("ver", version )
                param("sn", getDiagnoseSn(sn))
                param("app_id", app_id)
                val userToken = SPUtils.getInstance().getString("golo_token")
                // The signature covers only ver, sn and app_id, keyed with the user token read
                // while the request is built.
                param(
                    "verify",
                    SignUtils.getSignWithoutKey(
                        userToken,
                        hashMapOf("ver" to version,
                            "sn" to getDiagnoseSn(sn),
                            "app_id" to app_id)
                    )
                )
            }
            val res =postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it,result)
        }
    }

    /*
    * dtc_ds_dts查询
    * */
    fun getDTC_DSInfo(softId:String?, result: (BaseResponse) -> Unit){
        var res: DTC_DSResult? = null
        val url = ds_get_dtcs_ds_url
        val cc = SPUtils.getInstance().getString("cc")
        val golo_token = SPUtils.getInstance().getString("golo_token")
        scopeNetLife {
            val postResult = Post<DTC_DSResult>(url) {
                param("ver", version )
                // The serial is sent as the fixed literal shown and is not signed; the signature
                // covers only carId and cc.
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

    /** 根据VIN码自动搜索，获取车型列表
     */
    fun getVinByAutoSearch(
        sn: String?,
        vin: String?,
        cvn: String?,
        isDataCollect: Boolean,
        model: Int,
        result: (Any) -> Unit
    ) {
        // The type starts as model, becomes 4 when collecting data, and becomes 1 whenever
        // quick-check printing is active, which overrides both. For example, model 2 with data
        // collection gives 4, and any input gives 1 in quick-check mode.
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
        // The signature is computed once, outside the request scope, over app_id, ver, vin, cvn,
        // type and sn; cc is sent below but is not part of the signed map.
        val verify = SignUtils.getSignWithoutKey(userToken, params)

        scopeNetLife {
            val postResult =Post<List<CarModel>>(Constants.GET_VIN_BY_AUTO_SEARCH_URL) {
                // These literal app_id and ver values must stay identical to those put into params
                // above, or the precomputed verify value will not match the sent parameters.
                param("app_id","APP_ID_PLACEHOLDER")
                param("ver", "5.3.0")
                param("vin", vin)
                param("cvn", cvn)
                param("type", type)
                param("sn", realSn)
                param("verify", verify)
                param("cc", cc)
            }
            val res = postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it,result)
        }
    }

    //根据VIN码获取车牌信息
    fun getPlateByVin(vin: String, result: (Any) -> Unit) {
        scopeNetLife {
            // Only the VIN is sent, with no serial or signature, and the reply is handed back as a
            // raw string.
            val postResult = Post<String>(Constants.GET_SOFT_VERSIONS){
                param("VIN", vin)
            }
            val res = postResult.await()
            result(res)
        }.catch {
            scopeErrorHandler(it, result)
        }
    }

}
