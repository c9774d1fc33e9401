/*
 * Deletes the downloaded zip named after the selected package's softPackId, which must be
 * non-null.
 */
package com.belrelix.welderen.df51.home.scene

import com.evtavo.baisc.utils.FileUtils
import com.evtavo.diagnosebase.utils.getDownloadZipPath

class UnzipErrorDeleteZip(private val scene: TabHomeScene) {
    operator fun invoke() {
        FileUtils.deleteFile(getDownloadZipPath() + "${scene.selectVehicleSoftInfo!!.softPackId}.zip")
    }
}
