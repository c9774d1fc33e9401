/*
 * Retry handler for a failed license download: it clears the dialog's failure flag, sets
 * LICENCE_SUC, and re-enters diagnosis.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog

class DownloadLicenseRetryListener(private val scene: TabHomeScene) :
    DownLoadingDialog.OnLicenseRetryListener {

    override fun onRetry() {
        scene.downLoadingDialog?.setLicenseFail(false)
        scene.LICENCE_SUC = true
        // In reset mode, performClick runs the diagnose view's own click handler instead of
        // connecting directly.
        if (scene.isReset) {
            scene.binding?.tvDfDiagnose?.performClick()
        } else {
            scene.connectAndEnterDiag()
        }
    }


}
