/*
 * Checks whether newer download firmware is available. It loads the serial number from preferences
 * into scene.sn, sends that number with the "firmware.version" method, and compares the reply's
 * version with the locally known one. The result goes into the scene's upgrade fields.
 */
package com.belrelix.welderen.df51.home.scene

import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import com.evtavo.diagnosebase.utils.extend.isNumber
import kotlinx.coroutines.CoroutineScope

internal class OnlineVerChecker(private val scene: TabHomeScene) {
    suspend fun CoroutineScope.checkOnlineVer() {
        scene.sn = SPUtils.getInstance().getString("letter_sn")

        val downloadBinVer = LinkManager.getDownloadVer() ?: "0.01"
        // Drop the first character before checking the version number
        val v = downloadBinVer.substring(1)
        // For example, "V1.2" gives "1.2". If what remains is not a number, "1.0" is compared
        // instead.
        val curDownloadBinVer = if (v.isNumber()) v else "1.0"

        val result = Get<DownLoadBinBean>("") {
            addVersionParams(scene, this)
        }

        val downLoadBinBean = result.await()
        // If the scene's view binding is gone by the time the reply arrives, it stops without
        // changing any upgrade state.
        if (scene.binding == null) return
        scene.apply {
            if (curDownloadBinVer.toFloat() < downLoadBinBean.version.toFloat()
                && downLoadBinBean.upgradesAvailable
            ) {
                newDownloadBinVer = (downLoadBinBean.version).toFloat()
                newDownloadBinVerStr = downLoadBinBean.version
                isNeedUpgradeDownloadBin = true
                newDownloadBinUpgradeTips = downLoadBinBean.remark
            } else isNeedUpgradeDownloadBin = false
        }
    }

    private companion object {
        fun addVersionParams(scene: TabHomeScene, request: UrlRequest) {
            request.param("method", "firmware.version")
            request.param("sn", scene.sn)
        }
    }
}
