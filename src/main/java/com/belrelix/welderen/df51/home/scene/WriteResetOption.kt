/*
 * Writes RESET_OPTION.JSON, which holds the selected vehicle's make id and resetSoftFunc, into the
 * vehicle folder for the scene's serial number, and returns what writeTxtToFile gives back.
 */
package com.belrelix.welderen.df51.home.scene

import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import java.io.File

internal suspend fun TabHomeScene.writeResetOption(): File? {
    val parentSoftPackageInfo =
        CarIconUtils.getInstance().getSoftBySoftPackageId(softId = userVehicleDao.getSelectVehicle()!!.softPackageId)
    // Uses the parent soft package id when the lookup finds one, otherwise the vehicle's own id; a
    // null selected vehicle throws.
    val parentSoftPackageId =
        parentSoftPackageInfo?.parentSoftPackId ?: userVehicleDao.getSelectVehicle()!!.softPackageId
    val text = "{ \"make\":\"${parentSoftPackageId}\", \"func\":\"${resetSoftFunc}\"}"
    // The folder path comes from selectVehicleSoftInfo, which is a separate source from the make
    // id above.
    return FileUtils.writeTxtToFile(
        text, getPublicVehiclesPath(
            sn, selectVehicleSoftInfo!!.parentSoftPackId, selectVehicleSoftInfo!!.cur_version
        ), "RESET_OPTION.JSON"
    )
}
