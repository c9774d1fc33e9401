/*
 * Maps the numeric state codes of a firmware update onto the scene. Code 8 updates the progress
 * dialog, code 7 finishes a successful update, and a fixed set of codes marks failure. Codes not
 * listed, such as 0, 5, 9 or 10, do nothing.
 */
package com.evtavo.diagnosebase.ui

import com.belrelix.welderen.basic.diagjob.ResetJob
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.tt.diagnosebases.R
import java.math.BigDecimal

/**
 * Handles a firmware update state reported by DownloadBinUpdate.
 *
 * @param fixScene the FirmwareFixNewScene instance
 * @param state update state code
 * @param progressSize downloaded bytes
 * @param totalSize total bytes
 */
fun onDownloadBinUpdate(fixScene: FirmwareFixNewScene, state: Int, progressSize: Long, totalSize: Long) {
    when (state) {
        // Progress update
        8 -> {
            // This is a Double division, so 512 of 2048 gives 0.25 and a display of 25. A
            // totalSize of 0 yields NaN or Infinity, which the BigDecimal constructor rejects with
            // NumberFormatException.
            val per = progressSize.toFloat().toDouble() / totalSize
            val num = per * 100
            val format = BigDecimal(num)
            MLog.e("weq", "$format-----upgrade")
            val dialog = fixScene.downLoadingDialog
            if (dialog != null) {
                // toInt truncates, so 99.7 is shown as 99.
                dialog.setProgressStr(format.toInt().toString())
                dialog.setProgress(format.toInt())
                if (format.toInt() != 100) {
                    MLog.e("weq", "下位固件升级中--" + format.toInt())
                }
            }
        }

        // Update finished successfully
        7 -> {
            // Posts a ResetJob that enters 327 mode when it starts and posts a BTReconnectAction
            // when it ends, with 1000 as its timeout.
            object : ResetJob() {
                override fun onStart() {
                    LinkManager.enter327Mode()
                }

                override fun onResponse(receiveData: ByteArray?) {

                }

                override fun onEnd() {
                    BTReconnectAction().post()
                }

                override fun getTimeout(): Int {
                    return 1000
                }
            }.post()

            // Records the new version as V followed by the text of onlineVersion, so 3 becomes V3.
            LinkManager.setDownloadVer("V" + fixScene.onlineVersion.toString())
            MLog.e("weq", "固件升级成功")
            fixScene.showShortToast(fixScene.getString(R.string.diag_downloadbin_upgrade_success_hit))

            fixScene.postEvent(CommonEvent.UPGRADE_DOWNLOAD_BIN_SUC)
            fixScene.downLoadingDialog?.dismiss()
            fixScene.pop()
            fixScene.isUpgrading = false
        }

        // Update failed
        1, 2, 3, 4, 6, 11, 12, 13, 14, 15 -> {
            // The toast and error dialog appear only while the dialog is showing, but isUpgrading
            // is reset in every failure case.
            if (null != fixScene.downLoadingDialog && fixScene.downLoadingDialog?.isShow == true) {
                fixScene.showShortToast(fixScene.getString(R.string.diag_download_upgrade_fail))
                fixScene.downLoadingDialog?.dismiss()
                fixScene.errorDialog()
            }
            fixScene.isUpgrading = false
            MLog.e("weq", "固件升级失败")
        }
    }
}
