/*
 * Writes the given config text as "<vin>.JSON" into the selected software's public vehicle
 * directory, using versionNo with "V" removed. With no user vehicle, the string template yields
 * "null.JSON".
 */
package com.belrelix.welderen.df51.home.scene

import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath

fun writeVehicleConfig(vinSystemConfigPo: String, scene: TabHomeScene) {
    MLog.e("weq", "写配置")
    FileUtils.writeTxtToFile(
        vinSystemConfigPo, getPublicVehiclesPath(
            scene.sn,
            scene.selectVehicleSoftInfo!!.parentSoftPackId,
            scene.selectVehicleSoftInfo!!.versionNo.replace("V", "")
        ), "${scene.userVehicleEntity?.vin}.JSON"
    )
}
