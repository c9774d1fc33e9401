/*
 * Fetches the latest app version info. When the server reports code 0 with a version_code above
 * the installed one, and that code differs from the last fetched code, it shows an update dialog
 * whose action opens Google Play.
 */
package com.belrelix.welderen.df51.home.scene

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.APKNewVersionDialog
import com.evtavo.baisc.api.download.bean.APKNewVersionBean
import com.evtavo.baisc.http.url.APP_NEW_VERSION
import com.evtavo.baisc.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkApkVersion(scene: TabHomeScene) {
    val apkNewVersionBeanRes = getApkVersionString(APP_NEW_VERSION) {}.await()
    val apkNewVersionBean =
        NetRequestHelper.parseJson(apkNewVersionBeanRes, APKNewVersionBean::class.java)
    if (apkNewVersionBean.code == 0) {
        val appVersionCode = AppUtils.getAppVersionCode()
        val apkNewVersionBeanData = apkNewVersionBean.data
        val lastVersionCode = SPUtils.getInstance().getInt("LAST_NEW_APK_VERSION", 0)
        // The code is saved before the comparison below, so a repeated version_code does not show
        // the dialog again. For example, with installed 10, stored 0 and server 12, the dialog
        // shows; the next check reads 12 and skips it.
        SPUtils.getInstance().put("LAST_NEW_APK_VERSION", apkNewVersionBeanData.version_code)
        val newVersionDialog =
            APKNewVersionDialog(scene.requireActivity(), apkNewVersionBeanData) {
                openGooglePlay(scene)
            }
        if (appVersionCode < apkNewVersionBeanData.version_code && lastVersionCode != apkNewVersionBeanData.version_code) {
            // The second argument is false only when is_forced equals 1.
            scene.showXpopup(newVersionDialog, apkNewVersionBeanData.is_forced != 1)
        }
    }
}

private fun openGooglePlay(scene: TabHomeScene) {
    CommonUtils.openGooglePlay(scene.requireActivity())
}
