/*
 * Reacts to the end of unzipping a downloaded package. Success starts the firmware update on the
 * scene, and failure resets the scene and shows a toast. Only these two callbacks act; the start,
 * progress and unfinished notifications are ignored.
 */
package com.evtavo.diagnosebase.ui

import com.lzy.okgo.model.Response
import com.lzy.okserver.ZipDecode
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.baselib.utils.MLog
import java.io.File

class DownSoftZipListener(
    private val scene: FirmwareFixNewScene,
    private val response: Response<File>
) : ZipDecode.ZipListener {

    override fun startUnZip() {}

    override fun zipProgress(step: Int, total: Int) {}

    override fun zipUnfinish() {}

    /**
     * Resets the dialog to an upgrade view at 0 and disables closing before the update starts,
     * matching what the download callbacks do after their download.
     */
    override fun unzipSucess() {
        MLog.e("weq", "下载完成,升级开始")
        scene.downLoadingDialog?.apply {
            setTitle(R.string.mine_upgrading)
            setProgressStr("0")
            setProgress(0)
            setVelocity("")
        }
        scene.isUpgrading = true
        scene.downLoadingDialog?.setIvCloseCancel(false)
        scene.mDownloadBin =
            DownloadBinUpdate(scene.DownloadUpgradeListener(), scene.iPhysics)

        // Unlike those callbacks, the last argument comes from scene.isEncryptDownloadBin()
        // instead of a fixed true.
        scene.mDownloadBin!!.updateAsync(
            PathUtils.getDownloadZipPath() + scene.sn + "/Diagnostic/Configure/Download/",
            "DOWNLOAD.bin",
            scene.isEncryptDownloadBin()
        )
    }

    override fun unzipFail(error: Throwable?) {
        MLog.e("weq", "e:$response")
        scene.isUpgrading = false
        scene.downLoadingDialog?.dismiss()
        scene.downLoadingDialog?.setIvCloseCancel(true)
        scene.showShortToast("Repair failed, please contact customer service")
    }
}
