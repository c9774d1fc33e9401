/*
 * Asks the server for the latest firmware version and sets the scene's version panel to either
 * upgrade or repair mode. The serial number is read from SPUtils first because configureRequest
 * sends it as a request parameter. The call then suspends until the response arrives, and only
 * after that does it touch binding.
 */
package com.evtavo.diagnosebase.ui

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drake.net.request.UrlRequest
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope

suspend fun FirmwareFixNewScene.getOnlineVerBody(scope: CoroutineScope) {

    sn = SPUtils.getInstance().getString("letter_sn")


    val deferred = scope.fetchDownLoadBin1("", null) { configureRequest(this) }
    val downBean = deferred.await()
    binding?.apply {
        // Upgrade mode shows only when the local version is not "1.0" and is numerically lower,
        // for example "1.2" against "1.5"; a null local version counts as 0.
        if ("1.0" != curDownloadVer && (curDownloadVer?: "0" ).toFloat() < downBean.version.toFloat() ) {
            tvVersion.text = getString(R.string.new_version,downBean.version)
            tvNewTag.visibility = View.VISIBLE
            tvRepair.visibility = View.GONE
            tvUpgrade.visibility = View.VISIBLE
            if (downBean.remark.isNullOrEmpty()) {
                llUpdateContent.visibility = View.GONE
            } else {
                llUpdateContent.visibility = View.VISIBLE
            }
            tvUpdateContent.text = downBean.remark
        } else {
            tvVersion.text = getString(R.string.cur_version, curDownloadVer)
            tvNewTag.visibility = View.GONE
            tvRepair.visibility = View.VISIBLE
            tvUpgrade.visibility = View.GONE
            llUpdateContent.visibility = View.GONE
        }
    }

}

private fun FirmwareFixNewScene.configureRequest(request: UrlRequest) {
    request.param("method", "firmware.version")
    request.param("sn", sn)
}
