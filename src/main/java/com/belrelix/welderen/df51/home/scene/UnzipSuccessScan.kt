/*
 * After an unzip, deletes the package's zip and scans its folder under the public vehicles root
 * for the scene's sn. It keeps only the directory named V plus cur_version and writes that entry's
 * absolute path into carPath.
 */
package com.belrelix.welderen.df51.home.scene

import com.evtavo.baisc.utils.FileUtils
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesRootPath
import kotlin.jvm.internal.Ref

class UnzipSuccessScan(
    private val scene: TabHomeScene,
    private val carPath: Ref.ObjectRef<String>
) {
    operator fun invoke() {
        FileUtils.deleteFile(getDownloadZipPath() + "${scene.selectVehicleSoftInfo!!.softPackId}.zip")
        val fileList = FileUtils.listFilesInDir(
            getPublicVehiclesRootPath(
                scene.sn,
                scene.selectVehicleSoftInfo!!.parentSoftPackId
            )
        )

        // Drop old version folders and remember the path of the current one
        for (file in fileList) {
            // With cur_version 1.00, every directory except V1.00 is deleted, and files with other
            // names are left alone.
            if (file.name != "V${scene.selectVehicleSoftInfo?.cur_version}" && file.isDirectory) {
                FileUtils.deleteDirectory(file)
            } else {
                if (file.name == "V${scene.selectVehicleSoftInfo?.cur_version}") {
                    // If nothing matches, carPath keeps the value it had.
                    carPath.element = file.absolutePath

                }
            }
        }
    }
}
