/*
 * Copies StdCfg.ini from assets to a path built from copypath, then sets its switches for the
 * current link. The system function service switch is turned off for SN-mode all-diagnose serial
 * numbers or when testSpecial is set. MulThd, CommTopList and AdasTopList are enabled or disabled
 * together, based on SN mode, download version and a stored preference. The copy must come first
 * because every later step edits the copied file.
 */
package com.evtavo.diagnosebase

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.getAssetsPath

fun DiagEnterLogic.configureLaunchDiagnose(copypath: String) {
    val destFilePath = getAssetsPath(copypath) + "StdCfg.ini"
    ResourceUtils.copyFileFromAssets("StdCfg.ini", destFilePath)

    if ((LinkManager.isSupportDiagSnMode() &&
                DiagNameUtil.isAllDiag(CarIconUtils.getInstance().getDefaultSn())) || testSpecial
    ) {
        CommonUtils.setStdConfigSysFunSrvEnable(destFilePath, false)
    } else {
        CommonUtils.setStdConfigSysFunSrvEnable(destFilePath, true)
    }
    var downloadVer: String = LinkManager.getDownloadVer() ?: "v0.01"
    // Drops the first character, so "v32.6" becomes "32.6" and the missing-version default becomes
    // "0.01".
    downloadVer = downloadVer.substring(1)
    if (!downloadVer.isNumber()) {
        // A non-numeric version falls back to 1.0, which is below the 32.5 threshold.
        downloadVer = "1.0"
    }

    // Multi-channel needs a non-SN download version of at least 32.5 and the user setting on
    if (LinkManager.isSupportDiagSnMode() ||
        downloadVer.toFloat() < 32.5f ||
        !SPUtils.getInstance().getBoolean("MULTI_CHANNEL_OPEN", true)
    ) {
        CommonUtils.setStdConfigEnable(destFilePath, "MulThd", false)
        CommonUtils.setStdConfigEnable(destFilePath, "CommTopList", false)
        CommonUtils.setStdConfigEnable(destFilePath, "AdasTopList", false)
    } else {
        CommonUtils.setStdConfigEnable(destFilePath, "MulThd", true)
        CommonUtils.setStdConfigEnable(destFilePath, "CommTopList", true)
        CommonUtils.setStdConfigEnable(destFilePath, "AdasTopList", true)
    }
}
