/*
 * Prepares a firmware repair for the scene's current device and then calls startDownFile. It marks
 * the scene as upgrading and binds iPhysics to the current device. For DND mode or new-licence
 * serials, it first resets the device and reads the random value that startDownFile receives.
 * Other devices start with a null random. On failure it clears isUpgrading, shows a toast and
 * hides loading.
 */
package com.evtavo.diagnosebase.ui

import android.text.TextUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.baselib.utils.MLog

internal class FirmwareFixNewSceneStartDownloadBinUpdate(private val scene: FirmwareFixNewScene) {

    suspend operator fun invoke() {
        scene.isUpgrading = true
        scene.iPhysics = DeviceFactoryManager.getInstance().currentDevice
        if (LinkManager.isSupportDndMode || DiagNameUtil.isNewLicense(scene.sn)) {
            var readFixWareReset = true
            // For 2505 interceptor serials, a state other than "00" triggers a reset, marks the
            // scene for reconnection, and returns with isUpgrading still true. A state of "00"
            // skips the reset and leaves readFixWareReset true.
            if (DiagNameUtil.isBluetoothInterceptor2505(scene.sn)) {
                if (DownloadBinUpdate.currentState2114(scene.iPhysics, null) != "00") {
                    DownloadBinUpdate.readFixWareResset(scene.iPhysics)
                    scene.isReset = true
                    DiagnoseConstants.deviceFrkReconnect = true
                    return
                }
            } else {
                readFixWareReset = DownloadBinUpdate.readFixWareResset(scene.iPhysics)
            }

            if (readFixWareReset) {
                val string = DownloadBinUpdate.readNativeFireInfo(scene.iPhysics)
                if (!TextUtils.isEmpty(string)) {
                    scene.startDownFile(string, scene.iPhysics)
                } else {
                    scene.isUpgrading = false
                    scene.showShortToast(
                        "Failed to obtain random number from slave computer"
                    )
                    scene.hideLoading()
                    MLog.e("weq", "获取下位机随机数失败")
                }
            } else {
                scene.isUpgrading = false
                scene.showShortToast(
                    "Failed to obtain random number from slave computer"
                )
                scene.hideLoading()
            }

        } else {
            scene.startDownFile(null, scene.iPhysics)
        }
    }
}
