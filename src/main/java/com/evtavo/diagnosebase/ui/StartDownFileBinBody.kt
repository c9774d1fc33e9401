/*
 * Starts the firmware binary download when possible; otherwise it clears the upgrading flag and
 * shows a failure toast.
 */
package com.evtavo.diagnosebase.ui

import com.belrelix.welderen.basic.manager.LinkManager

suspend fun FirmwareFixNewScene.startDownFileBinBody() {
    binding ?: return
    // The download needs both a download URL and a connected link.
    if (dowloadBinUrl.isNullOrEmpty() || !LinkManager.isStateConnected()) {
        isUpgrading = false
        showShortToast("Repair failed, please contact customer service")
    } else {
        downDownLoadBin(dowloadBinUrl)
    }
}
