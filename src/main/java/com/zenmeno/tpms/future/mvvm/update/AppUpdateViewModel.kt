/*
 * Gets the latest release through checkNewVersion and exposes it as LiveData, downloads the APK
 * into the app's external data path, and reports the download as a percentage. The downloaded file
 * is passed to the installer only when its package name and signing certificates match the running
 * app. result becomes true when a download starts and false when it ends, whether it succeeded or
 * failed.
 */
package com.zenmeno.tpms.future.mvvm.update

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.AppVersionDownLoadCallback
import com.zenmeno.tpms.util.checkNewVersion
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import java.io.File

class AppUpdateViewModel : BaseViewModel(){
    private val appUpdateModel by lazy {
        UpdateViewModel()
    }

    /**
     * Starts as null so observers can tell that no release has been received yet.
     */
    private val _appVersionData: MutableLiveData<AppUpdateBeanItem?> by lazy { MutableLiveData(null) }
    val appVersionData: MutableLiveData<AppUpdateBeanItem?>
        get() = _appVersionData

    fun checkVersion() {
        checkNewVersion(object : AppVersionDownLoadCallback<AppUpdateBeanItem> {
            override fun onFinish(data: AppUpdateBeanItem) {
                // postValue lets the callback deliver the release from any thread.
                _appVersionData.postValue(data)
            }

            override fun onProgress(currentLength: Int) {
            }
        })
    }

    /**
     * -1 marks that no download progress has been reported.
     */
    private val _downloadProgress: MutableLiveData<Int> by
        lazy { MutableLiveData(-1)}
    val downloadProgress: MutableLiveData<Int>
        get() = _downloadProgress

    val result = MutableLiveData<Boolean>()

    fun downloadApk(url: String){
        HttpService.getInstance().downLoad(url, PathUtils.getExternalAppDataPath(),
            "i-TPMS-release.apk", object : FileDownLoadObserver<File>() {
                override fun onDownLoadSuccess(t: File?) {
                    if (t != null && isSignedLikeInstalledApp(t)) {
                        AppUtils.installApp(t)
                    }
                    // Posted whether or not the installer was launched, so the screen always gets
                    // its button back.
                    result.postValue(false)
                }

                override fun onDownLoadFail(throwable: Throwable?) {
                    result.postValue(false)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {

                }

                override fun onDownLoadProgress(now: Long, total: Long) {
                    // The total check avoids dividing by zero when the length is unknown; 512 of
                    // 2048 bytes posts 25.
                    if (total > 0) downloadProgress.postValue((now.toFloat()/total*100).toInt())
                }

                override fun onDownLoadStart() {
                    result.postValue(true)
                }
            })
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(apk: File): Boolean {
        return try {
            val app = Utils.getApp()
            val pm = app.packageManager
            // A null archive info means the file could not be parsed as a package, so it is
            // rejected.
            val archive = pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != app.packageName) return false
            val downloaded = archive.signatures?.toSet() ?: return false
            val installed = pm.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
                .signatures?.toSet() ?: return false
            // Converting to sets ignores certificate order; an empty signature set or any thrown
            // exception yields false, so nothing is installed.
            downloaded.isNotEmpty() && downloaded == installed
        } catch (e: Exception) {
            false
        }
    }

}
