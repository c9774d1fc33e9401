/*
 * Downloads a vehicle diagnostic software package if needed and then opens the diagnosis scene for
 * it. When the package is missing, one DownLoadingDialog is shown and fed by the shared
 * downloadListener, which reports download progress, then install progress, and dismisses the
 * dialog once unpacking finishes. In the startDiagnose(softId, sn) path, that dismissal fires a
 * listener that looks the package up again and, if it is now downloaded, pushes DiagMainScene. The
 * dialog, the listener and the tag string are shared by every call on one instance.
 */
package com.evtavo.diagnosebase.utils

import android.os.Bundle
import android.text.format.Formatter
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.download.DownloadListener
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R
import java.io.File

class AutoDiagDownloadUtils constructor(scene: Scene) {
    /**
     * One dialog shared by both download paths; the download listener and the retry handler reach
     * it through this field, so whichever call assigned it last receives progress.
     */
    var downLoadingDialog: DownLoadingDialog? = null
    var scene: Scene = scene
    /**
     * Set before each download to sn + versionDetailId + the upper-cased softName.
     */
    var tag = ""
    /**
     * Records the current link state, clears the auto-search arguments and pushes DiagMainScene
     * with the package path, id, name, serial number and language, using diagMode 6.
     */
    private fun startDiagnose(
        path: String,
        softId: String,
        sn: String,
        softName: String,
        carSoft: SoftPackageEntity
    ) {
        DiagnoseConstants.driviceConnStatus = LinkManager.isStateConnected()
        DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
        // 进入诊断
        val args = Bundle().apply {
            putString("sn", sn)
            putString("lan", CarIconUtils.getInstance().getSoftLanguage(carSoft))
            putString("softName", softName)
            putString("softPId", softId)
            putString("softPath", path)
            putBoolean("diagnose", false)
            putInt("diagMode", 6)
        }
        LinkManager.exit327Mode()
        // The single-task predicate clears any DiagMainScene already on the navigation stack, so
        // only one remains, and the translucent flag keeps the scene beneath drawn.
        val options = PushOptions.Builder()
            .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
            .setTranslucent(true)
            .build()
        // If this scene has no navigation scene, nothing is pushed.
        scene.navigationScene?.push(DiagMainScene::class.java, args, options)
    }

    /**
     * Fetches the package only and never opens diagnosis: its dismiss listener is empty, and
     * nothing happens when the package is already present or the soft id is unknown.
     */
    fun downloadDiagnose(
        softId: String
    ) {
        val softEntity = CarIconUtils.getInstance().diagGetCarBySoftId(softId) ?: return
        // Called before isDownload is read; its return value is not used.
        CarIconUtils.getInstance().isSoftByLanguageDownload(softEntity)
        if (!softEntity.isDownload) {
            // A fresh dialog is built only when none exists or the old one is hidden, so a visible
            // dialog is reused and only its listeners are replaced. For example, versionNo "V1.2"
            // is shown as "1.2", because every "V" is removed.
            if (downLoadingDialog == null || downLoadingDialog?.isShow == false) {
                downLoadingDialog = DownLoadingDialog(
                    scene.requireActivity(),
                    bottomTips = softEntity.softName,
                    versionName = softEntity.versionNo.replace("V", ""),
                    tips = scene.getString(R.string.downloading_dialog_tips)
                )
            }
            downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
            // Retry handler: requests the download again without a listener, restores the download
            // colour and hides the retry button.
            downLoadingDialog?.setOnResultListener(object : DownLoadingDialog.OnResultListener {
                override fun onResult(callbackState: Int) {
                    DownloadManagerEx.downSoft(
                        softEntity,
                        null
                    )
                    downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
                    downLoadingDialog?.isShowRetry(false)
                }
            })
            downLoadingDialog?.setOnDismissListener(object : DownLoadingDialog.OnDismissListener {
                override fun onDismiss() {
                }
            })
            // Back presses and outside taps cannot close it, so it closes through the listener or
            // the dialog's own controls.
            showXpopup(downLoadingDialog!!, false)
            tag = softEntity.sn + softEntity.versionDetailId + softEntity.softName.uppercase()
            DownloadManagerEx.downSoft(
                softEntity,
                downloadListener
            )
        }
    }

    /**
     * Shows a popup with dragging off; isCancel controls whether back presses and outside taps
     * dismiss it.
     */
    fun showXpopup(wheelDialog: BasePopupView, isCancel: Boolean) {
        XPopup.Builder(scene.activity)
            .enableDrag(false)
            .dismissOnBackPressed(isCancel)
            .dismissOnTouchOutside(isCancel)
            .asCustom(wheelDialog)
            .show()
    }

    /**
     * Same launch as the private startDiagnose, but it uses diagMode 5 and first sets the
     * reset-auto-search flag and the package id in DiagnoseConstants, so the diagnosis scene can
     * read them.
     */
    fun startResetForAutoSearchDiagnose(
        path: String,
        softId: String,
        sn: String,
        name: String,
        car: SoftPackageEntity
    ) {
        DiagnoseConstants.driviceConnStatus = LinkManager.isStateConnected()
        DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
        DiagnoseConstants.START_RESET_AUTO_SEARCH = true
        DiagnoseConstants.RESET_SOFT_PACKAGE_ID = softId
        // 进入诊断
        val args = Bundle().apply {
            putString("sn", sn)
            putString("lan", CarIconUtils.getInstance().getSoftLanguage(car))
            putString("softName", name)
            putString("softPId", softId)
            putString("softPath", path)
            putBoolean("diagnose", false)
            putInt("diagMode", 5)
        }
        LinkManager.exit327Mode()
        val options = PushOptions.Builder()
            .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
            .setTranslucent(true)
            .build()
        scene.navigationScene?.push(DiagMainScene::class.java, args, options)
    }

    /**
     * Opens diagnosis at once when the package is present; otherwise it downloads first and opens
     * diagnosis from the dialog's dismiss listener.
     */
    fun startDiagnose(softId: String, sn: String) {
        val softEntity = CarIconUtils.getInstance().diagGetCarBySoftId(softId) ?: return
        CarIconUtils.getInstance().isSoftByLanguageDownload(softEntity)
        if (softEntity.isDownload) {
            startDiagnose(softEntity.path, softEntity.softPackId, sn, softEntity.softName, softEntity)
        } else {
            if (downLoadingDialog == null || downLoadingDialog?.isShow == false) {
                downLoadingDialog = DownLoadingDialog(
                    scene.requireActivity(),
                    bottomTips = softEntity.softName,
                    versionName = softEntity.versionNo.replace("V", ""),
                    tips = scene.getString(R.string.downloading_dialog_tips)
                )
            }
            downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
            downLoadingDialog?.setOnResultListener(object : DownLoadingDialog.OnResultListener {
                override fun onResult(callbackState: Int) {
                    DownloadManagerEx.downSoft(
                        softEntity,
                        null
                    )
                    downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
                    downLoadingDialog?.isShowRetry(false)
                }
            })
            // Runs on any dismissal, including the one in zipFinish. It fetches a fresh entity
            // and, if it is now downloaded, re-enters this method, which then takes the downloaded
            // branch; if the entity is still not downloaded, nothing is launched.
            downLoadingDialog?.setOnDismissListener(object : DownLoadingDialog.OnDismissListener {
                override fun onDismiss() {
                    CarIconUtils.getInstance().diagGetCarBySoftId(softId)?.let {
                        if (it.isDownload) {
                            startDiagnose(softId, sn)
                        }
                    }
                }
            })
            showXpopup(downLoadingDialog!!, false)
            tag = softEntity.sn + softEntity.versionDetailId + softEntity.softName.uppercase()
            DownloadManagerEx.downSoft(
                softEntity,
                downloadListener
            )
        }
    }

    /**
     * Created once when the instance is built, so it receives tag while tag still holds its
     * initial empty value; it is passed on each downloadDiagnose and startDiagnose request.
     */
    val downloadListener: DownloadListener = object : DownloadListener(tag) {
        override fun onStart(progress: Progress) {
        }

        // The fraction is scaled to a whole percent by truncation, so 0.456 shows "45", and the
        // speed in bytes per second is formatted as a readable size.
        override fun onProgress(progress: Progress) {
            downLoadingDialog?.let { dialog ->
                val net = Formatter.formatFileSize(scene.activity, progress.speed)
                val result: String = (progress.fraction * 100).toInt().toString()
                dialog.setProgressStr(result)
                dialog.setProgress((progress.fraction * 100).toInt())
                dialog.setVelocity(net)
            }
        }

        override fun onError(progress: Progress) {
        }

        // Shows 100% when the file finishes, since truncation can leave the last progress update
        // below 100.
        override fun onFinish(t: File?, progress: Progress) {
            downLoadingDialog?.let { dialog ->
                //设置进度
                dialog.setProgressStr("100")
                dialog.setProgress(100)
            }
        }

        override fun onRemove(progress: Progress) {
        }

        override fun startUnZip(progress: Progress) {
            //开始安装:禁用关闭按钮,重置进度并切换进度颜色
            downLoadingDialog?.let { dialog ->
                dialog.ivClose?.isClickable = false
                dialog.setTitle(R.string.installing)
                dialog.setProgressStr("0")
                dialog.setProgress(0)
                dialog.setProgressColor(R.color.bg_color_1CD6B1)
            }
        }

        // Lets the user close the dialog again and shows the retry button, which runs the retry
        // handler.
        override fun zipFail(progress: Progress) {
            downLoadingDialog?.let { dialog ->
                dialog.ivClose?.isClickable = true
                dialog.isShowRetry(true)
            }
        }

        // Dismissal triggers the dialog's dismiss listener, which starts diagnosis in the
        // startDiagnose path.
        override fun zipFinish(progress: Progress) {
            //解压完成
            downLoadingDialog?.dismiss()
        }

        // Install progress as a step count, for example step 3 of 8 gives 37.5, shown as "37".
        // When total is 0, step 0 gives NaN, shown as "0", and any larger step gives
        // Int.MAX_VALUE.
        override fun startProgress(progress: Progress, step: Int, total: Int) {
            downLoadingDialog?.let { dialog ->
                val result: String = (step * 100.0f / total).toInt().toString()
                dialog.setProgressStr(result)
                dialog.setProgress(result.toInt())
                dialog.setVelocity("")
            }
        }
    }
}
