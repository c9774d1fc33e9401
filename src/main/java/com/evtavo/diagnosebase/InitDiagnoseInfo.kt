package com.evtavo.diagnosebase

import com.evtavo.diagnosebase.utils.write
import java.util.Locale

/**
 * 将软件包ID（大写）写入 APPDATA.INI 的 [SOFT_NAME] MAKE
 */
fun DiagEnterLogic.initDiagnoseInfo(softPath: String) {
    // 软件目录下的 APPDATA.INI
    val path = softPath + "/APPDATA.INI"
    // This requires diagnoseRunningInfo to be set. The ID is uppercased using the root locale.
    write(
        path, "SOFT_NAME", "MAKE",
        diagnoseRunningInfo!!.softPackageid.uppercase(Locale.ROOT)
    )
}
