/*
 * Checks the update service for newer app builds, then downloads and installs one. checkNewVersion
 * asks HttpService for the update list under a fixed key and hands the highest-versioned entry to
 * the callback. download saves the file to the app's external data directory under a fixed name,
 * reports progress as a percentage, and asks the system to install the file once it arrives.
 */
package com.zenmeno.tpms.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.AppUpdateBean
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baisc.extensions.compareVersion
import java.io.File

//check
fun checkNewVersion(callback: AppVersionDownLoadCallback<AppUpdateBeanItem>) {
    HttpService.getInstance().checkUpdate("APP_SS_TPMS", object : BaseObserver<AppUpdateBean>() {
        // Nothing is passed on when the list is empty, because maxWithOrNull then yields null.
        override fun onNext(t: AppUpdateBean) {
            // the newest: the highest version, compared part by part as the pages do
            t.maxWithOrNull { a, b -> compareVersion(a.version, b.version) }?.let { callback.onFinish(it) }
        }

        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
        }
    })
}

//download
fun download(url: String, callback: AppVersionDownLoadCallback<Boolean>) {
    HttpService.getInstance().downLoad(
        url, PathUtils.getExternalAppDataPath(), "i-TPMS-release.apk",
        object : FileDownLoadObserver<File>() {

            override fun onDownLoadFail(throwable: Throwable?) {
                callback.onFinish(false)
            }

            override fun onDownLoadProgress(readLength: Long, countLength: Long) {
                // For example, 512 of 2048 bytes gives 25; a countLength of 0 gives NaN or
                // infinity instead of throwing.
                callback.onProgress(((readLength.toFloat() / countLength) * 100).toInt())
            }

            override fun onDownLoadStart() {
                callback.onFinish(true)
            }

            override fun onDownLoadSuccess(file: File?) {
                //安装apk
                AppUtils.installApp(file)
                callback.onFinish(false)
            }


            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {

            }
        })
}
