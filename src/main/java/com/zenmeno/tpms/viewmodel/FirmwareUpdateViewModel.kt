/*
 * Checks the server for a newer firmware version and then downloads the firmware binary, reporting
 * each stage through LiveData for the UI to observe. checkFirmwareUpdate compares the server's
 * version with nowFirmwareVersion, so the caller sets that field before calling it. A found update
 * is posted to versionInfoResult, and its URL and name can then be handed to downFirmwareBin. Both
 * calls move step forward (1 for checking, 2 for downloading). Errors for each call go to their
 * own message field.
 */
package com.zenmeno.tpms.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.entity.VersionInfo
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil

import io.reactivex.rxjava3.disposables.Disposable

import java.io.File

class FirmwareUpdateViewModel : BaseViewModel() {
    /**
     * Receives the exception message when the check request fails, or the server's msg when the
     * response code is not "200".
     */
    val checkErrorMsg: MutableLiveData<String?> = MutableLiveData()
    /**
     * Receives the failure message from downFirmwareBin; it can be null when the throwable or its
     * message is null.
     */
    val downloadingErrorMsg: MutableLiveData<String?> = MutableLiveData()

    /**
     * step 0,没有操作 1,检查更新 2 下载中
     */
    val step: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Holds the newer client info, or null when there is no newer version, so observers treat null
     * as "up to date".
     */
    val versionInfoResult: MutableLiveData<VersionInfo.ClientInfo?> = MutableLiveData()
    /**
     * Download percent, as worked out in onDownLoadProgress.
     */
    val downloadingProgress: MutableLiveData<Float> = MutableLiveData()
    val downloadFile: MutableLiveData<File> = MutableLiveData()
    /**
     * Current device firmware version, compared after CommonUtils.getStringDigit in
     * checkFirmwareUpdate.
     */
    var nowFirmwareVersion: String = ""

    fun checkFirmwareUpdate() {
        step.postValue(1)
        object : BaseObserver<BaseResult<VersionInfo>>() {
            override fun onError2(e: ResponseThrowable?) {
                throw NotImplementedError("An operation is not implemented: Not yet implemented")
            }

            override fun onError(e: Throwable) {
                // Only this handler sets step back to 0; a successful or non-"200" reply leaves
                // step at 1.
                step.postValue(0)
                checkErrorMsg.postValue(e.message)
            }

            override fun onNext(t: BaseResult<VersionInfo>) {
                if (t.code == "200") {
                    val clientInfo = t.data.clientInfo
                    if (clientInfo != null) {
                        val version = clientInfo.version
                        // An update is offered only when the server's digit value is strictly
                        // greater than the current one. An equal or lower value, or a null
                        // version, posts null instead.
                        if (version != null && CommonUtils.getStringDigit(version) > CommonUtils.getStringDigit(nowFirmwareVersion)) {
                            versionInfoResult.postValue(clientInfo)
                        } else {
                            versionInfoResult.postValue(null)
                        }
                    } else {
                        versionInfoResult.postValue(null)
                    }
                } else {
                    // A non-"200" reply leaves versionInfoResult untouched and reports only the
                    // message.
                    checkErrorMsg.postValue(t.msg)
                }
            }
        }.let { HttpService.getInstance().checkAppVersion(it) }
    }

    fun downFirmwareBin(url: String, name: String) {
        // Set before the request starts, so the UI shows the downloading state while the callbacks
        // run.
        step.postValue(2)
        // The target folder and file name come from SystemUtil, and the file name is built from
        // the given name. The callbacks post the saved file, the failure message and the progress.
        // The callbacks with empty bodies have no effect here.
        HttpService.getInstance().downLoad(url, SystemUtil.getFormatFirmwareBinPath(), SystemUtil.getFormatFirmwareBinName(name), object :
            FileDownLoadObserver<File>() {
            override fun onDownLoadSuccess(t: File?) {
                downloadFile.postValue(t)
            }

            override fun onError2(e: ResponseThrowable?) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onDownLoadFail(throwable: Throwable?) {
                downloadingErrorMsg.postValue(throwable?.message)
            }

            override fun onDownLoadProgress(now: Long, total: Long) {
                // Percent in the range 0 to 100. For example, now 512 and total 2048 give 25.0. An
                // unknown total (0 or less) posts nothing.
                if (total <= 0) return
                val downloadingCurrentLeng = now * 100.0f / total
                // Logs every progress update at error level.
                Log.e("下载进度", "" + downloadingCurrentLeng)
                downloadingProgress.postValue(downloadingCurrentLeng)
            }

            override fun onComplete() {
            }

            override fun onDownLoadStart() {
            }
        })
    }

}
