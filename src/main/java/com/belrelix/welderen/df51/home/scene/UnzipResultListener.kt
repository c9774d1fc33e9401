package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.drake.net.utils.scope
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.UnZipListener
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import kotlin.jvm.internal.Ref

class UnzipResultListener(
    private val scene: TabHomeScene,
    private val dialog: DownLoadingDialog
) : UnZipListener {
    override fun success() {
        val carPath = Ref.ObjectRef<String>()
        // Starts empty, so an empty path is stored when no version folder is found.
        carPath.element = ""
        // Must precede the scan, which keeps only the folder named after cur_version. The folder is V and the version:
        // a row the coverage refilled from the user host's list has its version with the V (V1.00), the DND list's without.
        scene.selectVehicleSoftInfo!!.cur_version = scene.selectVehicleSoftInfo!!.versionNo.replace("V", "")
        // the row's path, the version and the licence after the scan that finds the version folder (the delete reads it)
        scope {
            UnzipSuccessSuspend(scene, carPath).invoke()
        scene.selectVehicleSoftInfo?.let {
            val languageList = CarIconUtils.getInstance()
                .getLanguageListOfTheVersion(carPath.element)
            // Records the installed version, the path held in carPath and the languages found
            // under that path.
            scene.softPackageDao.setIsDownloadSoft(
                scene.selectVehicleSoftInfo!!.parentSoftPackId,
                scene.selectVehicleSoftInfo!!.cur_version, carPath.element, languageList
            )
        }
        scene.selectVehicleSoftInfo!!.isDownload = true
        scene.setOptionAndLicense(dialog)
        }
    }

    override fun error(code: Int, e: Throwable?) {
        // Dialog changes must happen on the main thread.
        scene.safeRunMain {
            // Lets the user close the dialog once installation has failed.
            dialog.ivClose?.isClickable = true
            dialog.setTitle(R.string.installation_failed)
            scope {
                UnzipErrorSuspend(scene).invoke()
            }
        }
    }

    override fun start() {}

    override fun progress(step: Int, total: Int) {
        scene.safeRunMain {
            if ((step.toDouble() / total) * 100 <= 98) {
                // Step 45 of 60 shows "75"; the double division keeps the fraction before
                // truncating.
                dialog.setProgressStr(((step.toDouble() / total) * 100).toInt().toString())
                dialog.setProgress(((step.toDouble() / total) * 100).toInt())
                dialog.setVelocity("")
                MLog.e("weq", "进度---" + ((step.toDouble() / total) * 100).toInt())
            }
        }
    }

    override fun finished() {}
}
