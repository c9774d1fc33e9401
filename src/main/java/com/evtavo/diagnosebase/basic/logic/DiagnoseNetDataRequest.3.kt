/*
 * Turns online fault-code query results into BasicFaultCodeBean objects and downloads diagnostic
 * files from the server. The two result handlers both read currQueryNo to find the item a result
 * belongs to. doWithOnlineFCOneByOne uses it as an index into arrayListOnlineCodeLib, and
 * doWithOnlineFCSysWithRet uses it as the ordinal among systems flagged as online. download builds
 * a signed GET URL, checks the result code the server puts in the response headers, and streams
 * the body into the diagnosis library folder while reporting progress. Multi-file download results
 * and collected ECU statuses are reported back as byte feedback messages "82" and "93".
 */
package com.evtavo.diagnosebase.basic.logic

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodeQueryResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodesWithSysQueryResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.SignUtils
import com.evtavo.tt.diagnosebases.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Response
import okhttp3.internal.headersContentLength

/**
 * Implements LifecycleOwner because scopeNetLife is an extension on LifecycleOwner, so the network
 * coroutines started here are bound to this object's lifecycle.
 */
class DiagnoseNetDataRequest : LifecycleOwner {

    /**
     * Each status is masked to its low byte when reported by endDownloadDiagMultFile, and the list
     * is emptied after every report.
     */
    internal val arrECUDownloadStatus: ArrayList<Int> = ArrayList()

    // 在线故障码
    private var arrayListSystemOnlineCodeLib: ArrayList<BasicSystemStatusBean> = ArrayList()

    /**
     * Receives exactly one bean per doWithOnlineFCOneByOne call, including calls whose result is
     * null or carries an error code.
     */
    private val arrayAfterOnlineQueryFaultCode: ArrayList<BasicFaultCodeBean> = ArrayList()

    //在线故障码
    private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null
    /**
     * Must point at the entry the incoming result answers before either result handler runs.
     */
    private var currQueryNo = 0

    private fun doWithOnlineFCOneByOne(result: Any?) {
        // Throws if arrayListOnlineCodeLib is still null or currQueryNo is past its end.
        val onlineCodeLib = arrayListOnlineCodeLib!![currQueryNo]
        val codeID = onlineCodeLib.codeID
        val faultCodeBean = BasicFaultCodeBean()
        faultCodeBean.id = codeID
        // With no response, the bean gets default data only, and help and freeze are left unset.
        if (null == result) {
            setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean)
        } else {
            val ret = result!! as OnLineFaultCodeQueryResponse
            // A non-zero server code still falls through to the help and freeze handling below.
            if (ret.code != 0x0) {
                setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean)
                showToastInfoByCodeValue(ret.code)
            } else {
                var title: String = ret.dtcCode.orEmpty()
                var desc: String? = ret.dtcDesc
                // "FFFFFFFF" marks a code without a sub-code. Otherwise characters 6–8 of
                // smallCode are appended, so smallCode "0000001A" with dtcCode "P0100" gives the
                // title "P0100 - 1A". smallCode must be at least 8 characters long.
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
     * Returns false only when the library supports "RetErrCodeOLDTC" and the response is null or
     * carries an error code; in that case the system is left unfilled. When no current system
     * exists, it returns true and does nothing.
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
                    // Local codes and server dtcs are paired by position. With 3 local codes and 2
                    // dtcs, positions 0 and 1 use server data and position 2 gets defaults.
                    // ret.dtcs must be non-null whenever the local list is not empty.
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
                    // Without the feature flag, an error code fills defaults and shows a toast for
                    // that code.
                    if (!isSupportErrCodeOL) {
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

    private fun onFinishOnLineQueryWithSysResponse(result : BaseResponse<*>) {}

    /**
     * Every failure is reduced to a null result for the caller.
     */
    private fun getAdasFileError(callback: (Any?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        callback.invoke(null)
    }

    private fun getDTC_DSInfoError(callback: (Any?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        callback.invoke(null)
    }

    /**
     * The throwable is handed to the callback so the caller can tell a failed request from a
     * successful one.
     */
    private fun getLatestDownloadSoftListError(callback: (throwable: Throwable?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        MLog.e("DiagnoseNetDataRequest", "getDownloadSoftList() error.")
        throwable.printStackTrace()
        callback.invoke(throwable)
    }

    /**
     * An empty path signals to the caller that no help PDF is available.
     */
    private fun downLoadDtcHelpPDFError(block: (helpPath: String?) -> Unit, scope: AndroidScope, throwable: Throwable) {
        block.invoke("")
    }

    /**
     * Returns a result code as text. It is "616" for a non-success HTTP status and the header
     * "code" for any non-zero server code, with "402" when that header is missing. It is "0" when
     * the file already exists or is written, "1" when the write completes and an onTrial header is
     * present, and "-1" on any exception.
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
        // The signature input is filePath, sn, softId, versionNo and the stored token joined in
        // that order, and the hash is lowercased.
        val sign = SignUtils.encrypt(
            filePath + sn + softId + versionNo + SPUtils.getInstance().getString("golo_token")
        ).lowercase(Locale.ENGLISH)
        val savePath = DiagnoseConstants.DIAGNOSE_LIB_PATH
        // filePath must contain "/", because this line runs outside the try block. The name keeps
        // its leading slash, so "/a/b/lib.zip" yields "/lib.zip", which File resolves as a child
        // of savePath.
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
            // True when the onTrial header is absent or empty.
            val noTrial = TextUtils.isEmpty(response.header("onTrial"))
            code = if (!TextUtils.isEmpty(headerCode)) headerCode!! else "402"
            if (code != "0") {
                response.close()
                return code
            }
            val file = File(savePath, fileName)
            // An existing file is never overwritten, and its presence counts as success ("0").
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
                // Reads until the stream reports -1, writing exactly the number of bytes each read
                // returned.
                while (inputStream?.read(buffer)?.also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                    sum += len.toLong()
                    // Percent is computed only when the length is known; 1024 of 4096 bytes gives
                    // 25.
                    if (total > 0) progress.invoke((sum * 1.0 / total * 100).toInt())
                }
                outputStream.flush()
                if (!noTrial) {
                    code = "1"
                }
            } catch (e: Exception) {
                // Removes the partial file so a later call does not mistake it for a finished
                // download.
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
     * Shows a dialog that the user cannot dismiss, joins the requested paths, and signs the
     * serial, package ID and paths with the stored token.
     */
    private fun download_MultiFile_Package(data: Bundle, listenter: DiagnoseCallback?){
        val progress = DownloadProgressDialog(listenter?.context)
        progress.setIsNeedNoticeWhenDismissDiaglog(false)
        progress.setCancelable(false)
        progress.setCanceledOnTouchOutside(false)
        progress.setState(R.string.diag_down_state_1)
        progress.show()


        val dataDpPackages = data.getSerializable("data") as BasicMultFileDownLoadBean?
        var strPaths: String = ""
        if (null != dataDpPackages) {
            if (null != dataDpPackages.arrPath){
                for (dpp in dataDpPackages.arrPath) {
                    strPaths += dpp
                    // A comma follows each path that differs from the list's last element, so [a,
                    // b, c] becomes "a,b,c".
                    if (dpp != dataDpPackages.arrPath.last()) {
                        strPaths += ","
                    }
                }
            }
        }

        val params = HashMap<String, String?>()
        var diagsn = getDiagnoseSn(listenter?.getDiagnoseRunningInfo()?.serialNum)
        var softid = listenter?.getDiagnoseRunningInfo()?.softPackageid?:""
        params["serialNo"] = diagsn
        params["softPackageId"] = softid
        params["filePaths"] = strPaths

        val cc = SPUtils.getInstance().getString("cc")
        val token = SPUtils.getInstance().getString("golo_token")
        val sign = SignUtils.getSign(token, params)

        // The archive name is 14 digits in the form yyyyMMddHHmmss followed by ".zip".
        val localTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
        var destFileName = localTime + ".zip"

        scopeNetLife {
        }.catch {
            progress.setState(R.string.diag_down_state_3)
            progress.dismiss()
            // The exception tag is parsed as an integer and sent as high and low bytes, so tag 616
            // becomes 0x02, 0x68. Other failures send the fixed code 2.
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
     * Byte 0 is always 0, followed by one byte per ECU. Statuses [1, 300] give [0, 1, 44]. When
     * bCallService is false, every ECU byte is 0.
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
        // Clearing before sending means the next download session starts with no statuses left
        // over from this one.
        arrECUDownloadStatus.clear()
        SendByteDataFeedbackMessage("93", data, listener)
    }

    private fun getCurrentDeviceID(): String{
        return LinkManager.getKey()
    }

    // returns the currQueryNo-th system that has online fault codes
    private fun getCurrentQuerySystemBean(): BasicSystemStatusBean? {
        // Only online systems are counted. For the systems [online, offline, online] with
        // currQueryNo 1, the third system is returned, and null is returned once currQueryNo
        // passes the last online system.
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

}
