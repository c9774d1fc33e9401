/*
 * Downloads DOWNLOAD.bin into downloadPath through OkGo and hands the finished file to a firmware
 * update on the scene's iPhysics. While downloading, speed and fraction feed the scene's
 * downLoadingDialog. On failure, isUpgrading is cleared and the dialog is closed with a toast. On
 * success, the dialog is reset to 0 under the upgrading title, closing is disabled with
 * setIvCloseCancel(false), and scene.mDownloadBin is replaced and started.
 */
package com.evtavo.diagnosebase.ui

import android.text.format.Formatter
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.baselib.utils.MLog
import java.io.File

class DownLoadDiagNewLicenseCallback(
    private val downloadPath: String,
    private val scene: FirmwareFixNewScene
) : FileCallback(downloadPath, "DOWNLOAD.bin") {
    override fun downloadProgress(progress: Progress) {
        super.downloadProgress(progress)
        // Formatter turns the speed in bytes into a size string, using the activity as its
        // context.
        val loadContent4 = Formatter.formatFileSize(
            scene.activity, progress.speed
        )

        scene.downLoadingDialog?.apply {
            setProgressStr((progress.fraction * 100).toInt().toString())
            setProgress((progress.fraction * 100).toInt())
            setVelocity(loadContent4)
        }
        MLog.e("weq", "下载进度==" + (progress.fraction * 100).toString() + "-----下载速度==" + loadContent4)
    }

    override fun onError(response: Response<File>) {
        super.onError(response)
        MLog.e("weq", "e:$response")

        scene.isUpgrading = false
        scene.downLoadingDialog?.dismiss()
        scene.downLoadingDialog?.setIvCloseCancel(true)
        scene.showShortToast("Repair failed, please contact customer service")
    }

    override fun onStart(request: Request<File, out Request<*, *>>) {
        super.onStart(request)
    }

    override fun onSuccess(response: Response<File>) {
        val body = response.body()
        body?.let {
            MLog.e("weq", "下载完成,升级开始")
            scene.downLoadingDialog?.apply {
                setTitle(R.string.mine_upgrading)

                setProgressStr("0")
                setProgress(0)
                setVelocity("")
            }

            scene.isUpgrading = true
            scene.downLoadingDialog?.setIvCloseCancel(false)
            val iPhysics = scene.iPhysics
            // This assignment comes before the non-null assertion below, which relies on it.
            scene.mDownloadBin = DownloadBinUpdate(scene.DownloadUpgradeListener(), iPhysics)
            val downIni = downloadPath + "DOWNLOAD.ini"
            val downIniFile = File(downIni)
            // Writes fixed content only when DOWNLOAD.ini does not yet exist under downloadPath.
            if (!downIniFile.isFile) {
                FileUtils.saveFile("123", downIniFile.absolutePath)
            }

            // Starts the update on the folder derived from scene.sn, with the last flag fixed to
            // true.
            scene.mDownloadBin!!.updateAsync(
                PathUtils.getDownloadZipPath() + scene.sn + "/Diagnostic/Configure/Download/",
                "DOWNLOAD.bin",
                true
            )
        }

    }
}
