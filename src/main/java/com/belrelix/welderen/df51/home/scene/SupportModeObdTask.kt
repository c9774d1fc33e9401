/*
 * Runs on the home scene, and every step after the delay happens inside the preparePermissions
 * callback. The car SN is the default one from CarIconUtils.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.delay

/** Support 模式 OBD 分支：延迟 100ms → 申请权限 → 支持 ELM327 时进入 OBD 扫描页面。 */
internal class SupportModeObdTask(private val scene: TabHomeScene) {
    suspend fun execute() {
        delay(100)
        scene.preparePermissions {
            val carSn = CarIconUtils.getInstance().getDefaultSn()
            // When this check fails, nothing is pushed and the center loading dialog is left
            // showing.
            if (DiagNameUtil.isSupportElm327(carSn)) {
                scene.dismissCenterLoadDialog()
                val pushBundle = Bundle().apply {
                    putString(OBDScanScene.BUNDLE_KEY_STATE, "1")
                }
                scene.pushScene(OBDScanScene::class.java, pushBundle)
            }
        }
    }
}
