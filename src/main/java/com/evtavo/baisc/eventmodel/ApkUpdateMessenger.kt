/*
 * Fetches the tool APK list for this device and turns it into per-app update rows. onHandle starts
 * getApkDate, which requests the list with the device serial number and language id in a
 * network-lifecycle coroutine. setList then builds one AppUpdateBeanExp per entry into the
 * message, and the message is sent back. On a failure the message is sent with isSuccess false and
 * the error is logged.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Get
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AppUpdateBean
import com.evtavo.baisc.api.download.bean.AppUpdateBeanExp
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baseres.R

import java.util.Date

class ApkUpdateMessenger : MviDispatcher<ApkUpdateMessage>() {
    /**
     * Read when the messenger is created, and its sn value is sent with each request.
     */
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    private fun getApkDate(intent: ApkUpdateMessage) {
        scopeNetLife {
            val getApkListBean = Get<MutableList<AppUpdateBean>>("api/v2/user/getToolApkList") {
                param("device_sn", device.sn().get())
                param("lang_id", AndroidToLan.getLanId()!!)
                param("app_name", "WeldeRen")
            }.await()
            // isSuccess is set before setList runs, so an exception inside setList reaches catch
            // and resets it to false.
            intent.isSuccess = true
            setList(intent, getApkListBean)
            sendResult(intent)
        }.catch {
            intent.isSuccess = false
            sendResult(intent)
            LogUtils.e(it.fillInStackTrace())
        }
    }

    internal fun setList(intent: ApkUpdateMessage, getApkListBean: MutableList<AppUpdateBean>) {
        val bea: MutableList<AppUpdateBeanExp> = ArrayList()
        for (appUpdateBean in getApkListBean) {
            val bean = AppUpdateBeanExp()
            bean.appUpdateBean = appUpdateBean
            bean.versionCode = appUpdateBean.version_code
            // The installed version name is looked up by package name; a null result becomes an
            // empty string.
            bean.currentVersion =
                AppUtils.getVersionName(ActivityUtils.getTopActivity(), appUpdateBean.packageName)
                    ?: ""
            // If comparedString accepts the installed and server versions, the row is marked
            // upgradable with downloadState -1. Otherwise the server version text is overwritten
            // with the latest-version string, and downloadState is 11.
            if (AppUtils.comparedString(bean.currentVersion, appUpdateBean.version ?: "")) { //可升级
                bean.isShowReleaseTime = true
                bean.isShowMessagePoint = true
                bean.isLatestVersion = false
                bean.downloadState = -1
            } else { //已经最新版本
                bean.isShowMessagePoint = false
                bean.isLatestVersion = true
                bean.isShowReleaseTime = false
                bean.appUpdateBean!!.version =
                    BaseApplication.mContext.resources.getString(R.string.mine_appup_last_version)
                bean.downloadState = 11
            }
            // updatedAt is taken as seconds and scaled to milliseconds, so 1700000000 becomes
            // 1700000000000; a null value gives 0, the epoch.
            bean.releaseTime = TimeUtils.date2String(
                Date((appUpdateBean.updatedAt?.toLong() ?: 0L) * 1000), "yyyy-MM-dd"
            )
            bea.add(bean)
        }
        // Replaces the message's list rather than appending to it.
        intent.apkStateList = bea
    }

    override fun onHandle(intent: ApkUpdateMessage) {
        super.onHandle(intent)
        getApkDate(intent)
    }
}
