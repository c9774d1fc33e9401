/*
 * Runs online fault-code and data queries for a diagnosis session and turns the replies into
 * feedback for a listener or into default fault-code entries. A data-type field picks how the
 * current code library is queried, and every path ends in doSthForFinlishOnlineQuery.
 * queryOnLineDataWithJson sends a signed JSON POST tied to this object's lifecycle, and
 * processOnlineDTC routes its reply by message id. queryResponseHandler saves a successful reply
 * to a file and reports the file name in a framed byte array. The shared fields for data type,
 * query index, code library and file name must be set before these methods run.
 */
package com.evtavo.diagnosebase.basic.logic

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.MD5Utils
import com.evtavo.diagnosebase.utils.isEmpty
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * scopeNetLife is an extension on LifecycleOwner, so implementing it lets queryOnLineDataWithJson
 * bind its requests to this object.
 */
class DiagnoseNetDataRequest : LifecycleOwner {

    /**
     * Index into arrayListOnlineCodeLib, read only by the "81" and "83" branches, so it must be
     * within the list's bounds there.
     */
    private var currQueryNo = 0
    /**
     * Nullable, but the "81" and "83" branches dereference it with !!, so it must be filled before
     * those types are dispatched.
     */
    private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null

    /**
     * 查询联网在线故障码
     */
    private fun onlineFaultCodeNetRequest(serialNo: String, packageId: String, listener: DiagnoseCallback) {
        // "81" and "83" send only the entry at currQueryNo, while "86" passes the whole library.
        // "26" passes the current system's own list. Any other type finishes at once with null, so
        // the listener still gets an answer.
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
                // If no system bean is current, list is null and is passed on as null.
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
     * 联网在线查询数据接口
     *
     * @param strJson 查询数据 utf-8 json string
     * @param MsgId Diagnose message id.
     */
    private fun queryOnLineDataWithJson(strJson: String, MsgId: Int, result: (BaseResponse?) -> Unit) {
        // Builds the "info" header. It also goes into the signature, so the header and sign must
        // come from the same string.
        val jsonObject = JSONObject()
        jsonObject.put("prod", "Evtavo")
        jsonObject.put("", AppUtils.getAppVersionName())
        jsonObject.put("", DiagnoseConstants.CurrentVehicleVoltage)
        jsonObject.put("pos_type", 0)
        jsonObject.put("pos_long", "0")
        jsonObject.put("pos_lat", "0")

        // "cc" is sent only when online DTC queries need a login.
        if (!ProjectConfigProperties.getInstance().isOnlineDtcNeedNoLogin) {
            jsonObject.put("cc", SPUtils.getInstance().getString("cc"))
        }

        val jsonInfo = jsonObject.toString()
        // JSONObject throws on malformed strJson. This happens before scopeNetLife, so the
        // exception reaches the caller and result is never called.
        var queryUrl = JSONObject(strJson).optString("", "")

        // The message id can force the query url regardless of the one given in the json
        queryUrl = when {
            // The first matching case wins. For example, a url of "startAuditUrl" with MsgId
            // 600042 resolves to "onlineDtcQueryUrl_1". Message 600045 has no override and keeps
            // the url from the json.
            queryUrl == "onlineDtcQueryUrl_1" || MsgId == 600042 -> "onlineDtcQueryUrl_1"
            queryUrl == "startAuditUrl" || MsgId == 600044 -> "startAuditUrl"
            queryUrl == "onlineCalcQueryUrl_1" || MsgId == 600043 -> "onlineCalcQueryUrl_1"
            queryUrl == "onlineCalcQueryUrl_2" -> "onlineCalcQueryUrl_2"
            queryUrl == "onlineDtcQueryUrl_2" -> "onlineDtcQueryUrl_2"
            else -> queryUrl
        }

        // The last part of the signature is a hash of the device ID in login-free mode, and
        // otherwise the stored "golo_token".
        val mdjson = if (ProjectConfigProperties.getInstance().isOnlineDtcNeedNoLogin) {
            MD5Utils.encrypt(getCurrentDeviceID())
        } else {
            SPUtils.getInstance().getString("golo_token")
        }
        // The signature is the MD5 of body, info and key joined by underscores.
        val sign = MD5Utils.encrypt("${strJson}_${jsonInfo}_$mdjson")
        val url = queryUrl
        // Failures in the POST or await land in catch, so callers get null instead of a thrown
        // error.
        scopeNetLife {
            val response = Post<BaseResponse>(url) {
                addHeader("sign", sign)
                addHeader("info", jsonInfo)
                json(strJson)
            }.await()
            result(response)
        }.catch {
            result(null)
        }
    }

    /**
     * 处理联网查询返回数据
     */
    private fun queryResponseHandler(it: GetQueryWebResponse?, listener: DiagnoseCallback) {
        // No reply at all is reported as type "82" with an empty payload.
        if (it == null) {
            SendByteDataFeedbackMessage(
                "82", byteArrayOf(), listener
            )
            return
        }

        if (it.code == 200) {
            // The default name is written back into the field, so later calls reuse it.
            if (isEmpty(filePathBWM_FP_download)) {
                filePathBWM_FP_download = "queryWebRet.Bin"
            }
            val content = it.message

            if (saveContextTofile(content ?: "", filePathBWM_FP_download) == 1) {
                SendByteDataFeedbackMessage(
                    "82", byteArrayOf(), listener
                )
            }

            val fileName = filePathBWM_FP_download
            // Frame layout: byte 0 is 0, bytes 1-2 hold the name length plus 2 big-endian, byte 3
            // is 1, the name starts at index 4, and a trailing 0 ends it. For "queryWebRet.Bin"
            // (15 chars), nLen is 20, data[1]=0, data[2]=17 and data[19]=0.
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

        // Any code other than 200 is reported as an empty "82" payload.
        SendByteDataFeedbackMessage(
            "82", byteArrayOf(), listener
        )
    }

    /**
     * 在线查询
     */
    private var currTRANSDIAGInfo_DataType = ""

    /**
     * File name under DIAGNOSE_LIB_PATH where queryResponseHandler stores a successful reply. It
     * is empty until first set.
     */
    private var filePathBWM_FP_download = ""

    /**
     * 在线查询解析
     */
    private fun processOnlineDTC(onLineJsonData: String, MsgId: Int) {
        // Only ids 600042 to 600045 are handled. For any other id the response is dropped.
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

    /**
     * Returns 0 on success and 1 on IOException. FileWriter overwrites an existing file, and the
     * name is appended to DIAGNOSE_LIB_PATH with no separator added.
     */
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
     * 按故障码ID填充默认故障码数据
     */
    private fun setDefaultFaultCodeDataByOnlineCodeID(codeID: String, faultCodeBean: BasicFaultCodeBean) {
        // codeID needs at least 8 characters or substring throws. For example, "12345678" gives
        // "12,34,56,78", followed directly by getPCBUByDTCID("56","78").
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
     * 用在线故障码列表重建系统的默认故障码数据
     */
    private fun setDefaultFaultCodeDataToSystemBean(sysBeam: BasicSystemStatusBean) {
        // The old entries are cleared first, so the list is rebuilt from onlineFaultCodeList
        // alone. An empty code list leaves it empty.
        val codeList = sysBeam.onlineFaultCodeList
        sysBeam.systemFaultCodeBean.clear()
        val codeCount = codeList.size
        for (i in 0 until codeCount) {
            val codeBean = codeList[i]
            val codeID = codeBean.codeID
            val faultCodeBean = BasicFaultCodeBean()
            faultCodeBean.setId(codeID)
            // A null codeID throws here, and an ID shorter than 8 characters throws in substring.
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

    /**
     * Public and nullable, so callers must check for null before using the dialog.
     */
    var mConnectWaitDialog: DiagnoseWaitDialog? = null
}
