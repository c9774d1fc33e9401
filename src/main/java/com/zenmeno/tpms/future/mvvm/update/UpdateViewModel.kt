/*
 * Fetches the latest app version record and downloads the update package, then opens it for
 * installation. checkVersion calls onStart on the caller's thread. It then queries the version
 * service on the IO dispatcher, keeps only the release notes for the current locale, and reports
 * through AppVersionDownLoadCallback from that background coroutine. downloadApk hands the URL to
 * baseModel, forwards progress and errors to AppVersionInstallCallback, and on completion starts
 * the package viewer from the current top activity.
 */
package com.zenmeno.tpms.future.mvvm.update

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.AppVersionBean
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateViewModel : BaseViewModel() {

   private val apkName = "i-TPMS.apk"

    /**
     * onSuccess and onFail are called from the IO coroutine, so UI work in them must be posted to
     * the main thread.
     */
    interface AppVersionDownLoadCallback {
        fun onStart()
        fun onSuccess(version: AppVersionBean)
        fun onFail(code: Int, msg: String?)
    }

    interface AppVersionInstallCallback {
        fun onProgress(progress: Float)
        fun onError(msg: String?)
    }

    fun checkVersion(callback: AppVersionDownLoadCallback) {
        callback.onStart()
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiService.getAppVersion("http://base.api.update-service.example/?action=vision_service.last&app_id=YOUR_APP_ID")
            if (result.isAskSuccess) {
                val version = result.data
                if (version != null) {
                    val tag = if (LanguageUtil.isLocaleZh()) {
                        "%TAG_CN%"
                    } else {
                        "%TAG_EN%"
                    }
                    // Keep only the text between the two occurrences of the language tag
                    val remark = version.remark
                    // The remark wraps each language section in a pair of identical tags, and the
                    // second search starts just past the first tag. For example, a tag of length 8
                    // found at 3 and again at 20 keeps characters 11 through 19. A null or empty
                    // remark becomes an empty string.
                    version.remark = if (!remark.isNullOrEmpty()) {
                        val start = remark.indexOf(tag)
                        val endT = remark.indexOf(tag, tag.length + start)
                        // If either tag occurrence is missing, the whole remark is kept unchanged.
                        if (start < 0 || endT < 0) remark else remark.substring(tag.length + start, endT)
                    } else {
                        ""
                    }
                    callback.onSuccess(version)
                } else {
                    // A successful response without data is reported as code -1 with an empty
                    // message.
                    callback.onFail(-1, "")
                }
            } else {
                callback.onFail(result.code, result.msg)
            }
        }
    }

    fun downloadApk(url: String, callback: AppVersionInstallCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            baseModel.downloadFile(url, apkName, object : FileUtil.FileDownloadListener {
                override fun onEnd(file: File) {
                    LogUtil.d(TAG, "下载完毕")
                    // With no activity on top, nothing is launched and neither callback hears that
                    // the download finished.
                    val topActivity = BaseApplicationForTpms.topActivity
                    if (topActivity != null) {
                        // The authority must match a FileProvider declared by the app, otherwise
                        // getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(topActivity,"com.venu.tpms.fileProvider",file)
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/vnd.android.package-archive")
                            // Lets the package installer read the content URI it receives.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        topActivity.startActivity(intent)
                    }
                }

                override fun onError(msg: String) {
                    callback.onError(msg)
                }

                override fun onProgress(progress: Float) {
                    LogUtil.d(TAG, "下载中 ：$progress")
                    callback.onProgress(progress)
                }

                override fun onStart() {
                    LogUtil.d(TAG, "开始下载")
                }

            })
        }
    }


}
