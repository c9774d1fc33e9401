/*
 * Searches, uploads and downloads condition data over the network, running each request in a
 * drake-net scopeNet coroutine and reporting the outcome through one of three callback interfaces.
 * A search starts in getOnlineConditionData, which stores the caller's bean list and then has
 * getEcuProgramData post paging values plus eight condition values looked up by getConditionValue.
 * An upload starts in uploadConditionData: command files need a logged-in state and go through
 * uploadFile, which posts the file and passes the returned URL on to uploadEcuProgramData, while
 * other data goes straight to uploadEcuProgramData with an empty URL. A download shows a progress
 * dialog and saves the file in a directory chosen per package.
 */
package com.evtavo.diagnosebase.module.conditionData

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNet
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.basic.logic.HttpConverter
import com.evtavo.diagnosebase.basic.logic.addDiagHeader
import com.evtavo.diagnosebase.view.ProgressDialog
import com.evtavo.tt.diagnosebases.R
import java.io.File
import java.net.URLEncoder
import org.json.JSONObject

class OnlineCondition(val context: Context) {
    interface ISearchCallBack {
        fun onSearchResult(conditionDataResponse: ConditionDataResponse?)
    }

    interface IUploadCallBack {
        fun onUploadResult(result: Boolean)
    }

    interface IDownLoadCallBack {
        fun onDownLoadResult(filePathName: String?)
    }

    /**
     * Null until the first getOnlineConditionData call, so before then every condition lookup
     * yields an empty string.
     */
    private var mConditionDataBeanList: ArrayList<ConditionDataBean>? = null

    /**
     * Function: get condition value
     * @param condition condition id(1~8)
     */
    internal fun getConditionValue(condition: Int): String {
        // A linear scan where the first bean with a matching id wins and later duplicates are
        // ignored; for a list holding ids 1 and 3, condition 2 resolves to "".
        if (mConditionDataBeanList != null) {
            for (conditionDataBean in mConditionDataBeanList!!) {
                if (conditionDataBean.id != condition) continue
                return conditionDataBean.value
            }
        }
        return ""
    }

    /**
     * search ECU data
     */
    private fun getEcuProgramData(
        packageID: String,
        functionType: String,
        pageIndex: Int,
        size: Int,
        iSearchCallBack: ISearchCallBack
    ) {
        // Any exception in the request or its conversion lands in catch, so the callback gets null
        // both for a failed request and, from the caller, for no connectivity.
        scopeNet {
            val data = Post<ConditionDataResponse>(DiagnoseNetDataRequest.SEARCH_ECU_URL){
                converter = HttpConverter()
                param("package_id", packageID)
                param("function_type", functionType)
                param("page",pageIndex.toString())
                param("size", size.toString())
                // All eight condition parameters are always sent, with an empty value for any id
                // the bean list lacks.
                param("condition1", getConditionValue(1))
                param("condition2", getConditionValue(2))
                param("condition3", getConditionValue(3))
                param("condition4", getConditionValue(4))
                param("condition5", getConditionValue(5))
                param("condition6", getConditionValue(6))
                param("condition7", getConditionValue(7))
                param("condition8", getConditionValue(8))
            }.await()
            iSearchCallBack.onSearchResult(data)
        }.catch {
            iSearchCallBack.onSearchResult(null)
        }
    }

    /**
     * upload ECU data
     */
    internal fun uploadEcuProgramData(
        iUploadCallBack: IUploadCallBack,
        info: ConditionDataInfo,
        downLoadUrl: String = "",
    ) {
        // down_load_url is empty for plain data uploads and holds the server file URL when reached
        // from uploadFile.
        val jsonObject = JSONObject()
        jsonObject.put("package_id", info.package_id)
        jsonObject.put("condition1", info.condition1)
        jsonObject.put("condition2", info.condition2)
        jsonObject.put("condition3", info.condition3)
        jsonObject.put("condition4", info.condition4)
        jsonObject.put("condition5", info.condition5)
        jsonObject.put("condition6", info.condition6)
        jsonObject.put("condition7", info.condition7)
        jsonObject.put("condition8", info.condition8)
        jsonObject.put("function_type", info.function_type)
        jsonObject.put("data_type", info.data_type)
        jsonObject.put("data_info", info.data_info)
        jsonObject.put("down_load_url", downLoadUrl)
        jsonObject.put("remark", info.remark)
        scopeNet {
            val data =
                Post<String>(DiagnoseNetDataRequest.THINKCLOUD_URL_FUNCTION) {
                    addDiagHeader("uploadEcuProgramData")
                    // The whole JSON body is serialized and URL-encoded into the single content
                    // parameter.
                    param("content",URLEncoder.encode(jsonObject.toString(), "utf-8"))
                }.await()
            // Success requires a non-empty body whose integer code is 0; a body without an integer
            // code makes getInt throw, which the catch block reports as false.
            if (!TextUtils.isEmpty(data)) {
                val code = JSONObject(data).getInt("code")
                iUploadCallBack.onUploadResult(code == 0)
            } else {
                iUploadCallBack.onUploadResult(false)
            }
        }.catch {
            iUploadCallBack.onUploadResult(false)
        }
    }

    /**
     * upload file to your server
     */
    private fun uploadFile(info: ConditionDataInfo, iUploadCallBack: IUploadCallBack) {
        // An empty path or a missing file fails at once without any network call.
        val filePathname = info.getDataInfoFilePath(true)
        if (TextUtils.isEmpty(filePathname)) {
            iUploadCallBack.onUploadResult(false)
            return
        }
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(filePathname)) {
            iUploadCallBack.onUploadResult(false)
            return
        }
        scopeNet {
            val data = Post<String>(DiagnoseNetDataRequest.FILE_UPLOAD) {
                // 根据自己的服务器配置上传的文件类型
                val type = if (DiagnoseConstants.API_CONFIG_CN) {
                    7
                } else {
                    3
                }
                param(if (DiagnoseConstants.API_CONFIG_CN) "file" else "files", File(filePathname))
                param("type", type)
            }.await()
            // 根据自己服务器返回的数据，自行解析
            val dataObj = JSONObject(data)
            val dataJsonObj = dataObj.optJSONObject("data")
            val serverUrl = dataJsonObj?.optString("url") ?: ""
            if (!TextUtils.isEmpty(serverUrl)) {
                // On success the result comes from the chained data upload, so the callback fires
                // once, after both requests.
                uploadEcuProgramData(iUploadCallBack, info, serverUrl)
            } else {
                iUploadCallBack.onUploadResult(false)
            }
        }.catch {
            iUploadCallBack.onUploadResult(false)
        }
    }

    /**
     * download file to local
     * @param url download url
     * @param fileName download file name
     * @param packageID base info package id
     */
    fun downloadFile(
        url: String,
        fileName: String,
        packageID: String,
        iDownLoadCallBack: IDownLoadCallBack
    ) {
        // Skipping is not offered here, so the override does nothing.
        val downloadProgressDialog = object : ProgressDialog(context) {
            override fun skipDownLoad(isSkip: Boolean) {
                //do nothing
            }
        }
        downloadProgressDialog.setIsNeedNoticeWhenDismissDiaglog(false)
        // Back presses and outside touches cannot close the dialog while the download runs.
        downloadProgressDialog.setCancelable(false)
        downloadProgressDialog.setCanceledOnTouchOutside(false)
        downloadProgressDialog.setState(R.string.diag_down_state_1)
        downloadProgressDialog.show()
        val path = url
        scopeNet {
            val file = Get<File>(path) {
                setDownloadFileName(fileName)
                // With name-conflict handling off, the saved file keeps exactly the given
                // fileName.
                setDownloadFileNameConflict(false)
                // The target directory depends on packageID, so files for different packages are
                // kept apart.
                setDownloadDir(ConditionDataDao.getConditionFilePath(packageID, false))
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        LogUtils.d(p.toString())
                        // Every progress event is logged and pushed to the dialog.
                        downloadProgressDialog.setProgress(p.progress())
                    }
                })
            }.await()
            downloadProgressDialog.setState(R.string.diag_down_state_2)
            // Success reports the absolute path; failure reports "" rather than null.
            iDownLoadCallBack.onDownLoadResult(file.absolutePath)
        }.catch {
            downloadProgressDialog.setState(R.string.diag_down_state_3)
            iDownLoadCallBack.onDownLoadResult("")
        }
    }

    /**
     * get online condition data apis
     * @param packageID base info package id
     * @param function_type car diagnose function type
     * @param page page index
     * @param size the element numbers of one page
     * @param conditionDataBeanList online condition type beans
     * @param iSearchCallBack callback
     */
    fun getOnlineConditionData(
        packageID: String,
        function_type: Int,
        page: Int,
        size: Int,
        conditionDataBeanList: ArrayList<ConditionDataBean>,
        iSearchCallBack: ISearchCallBack
    ) {
        // Stored before the request because getEcuProgramData reads it through getConditionValue;
        // each call replaces it, so the latest list is used.
        mConditionDataBeanList = conditionDataBeanList
        // When offline, null is reported at once and no request is made.
        if (NetworkUtils.isConnected()) {
            getEcuProgramData(
                packageID,
                function_type.toString(),
                page,
                size,
                iSearchCallBack
            )
        } else {
            iSearchCallBack.onSearchResult(null)
        }
    }

    /**
     * upload online condition data apis
     * @param info ConditionDataInfo
     * @param iUploadCallBack callback
     */
    fun uploadConditionData(info: ConditionDataInfo, iUploadCallBack: IUploadCallBack) {
        if (NetworkUtils.isConnected()) {
            //command file
            if (info.isCmdFile) {
                // Login counts only when the saved login_state string equals "1"; only
                // command-file uploads check it.
                val isLogin = SPUtils.getInstance().getString("login_state") == "1"
                if (isLogin) {
                    uploadFile(info, iUploadCallBack)
                } else {
                    iUploadCallBack.onUploadResult(false)
                }
            } else {
                // Non-command data is uploaded directly with the default empty download URL.
                uploadEcuProgramData(iUploadCallBack, info)
            }
        } else {
            iUploadCallBack.onUploadResult(false)
        }
    }
}
