package com.zenmeno.tpms.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.AppUpdateBean
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import java.io.File

//check
fun checkNewVersion(callback: AppVersionDownLoadCallback<AppUpdateBeanItem>) {
    HttpService.getInstance().checkUpdate("APP_SS_TPMS", object : BaseObserver<AppUpdateBean>() {
        override fun onNext(t: AppUpdateBean) {
            // the newest: the highest version, compared part by part as the pages do
            t.reduceOrNull { a, b -> if (isNewerVersion(b.version, a.version)) b else a }?.let { callback.onFinish(it) }
        }

        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
        }
    })
}

/** Whether [newer] is above [current], compared part by part on the leading digits of each part. */
fun isNewerVersion(newer: String, current: String?): Boolean {
    val a = newer.split(".").map { p -> p.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
    val b = (current ?: "").split(".").map { p -> p.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return false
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
