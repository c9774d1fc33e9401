/*
 * Finds the firmware download configuration under the current device serial's directory, choosing
 * a subfolder from keywords in the soft package id. getFirmwareType maps the id to a category
 * code, and both getFirmwareVersion and deleteFirmware use that code to pick the same folder. The
 * version comes from the Version key of DOWNLOAD.ini and gains a V prefix when it lacks one. A
 * separate check tests a serial against a configured prefix rule.
 */
package com.evtavo.baisc.api.download.utils

import com.blankj.utilcode.util.FileUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.MainProjectConfigProperties
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.connect.physics.utils.Tools
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object FirmwareUtils {

    @JvmStatic
    fun getFirmwareType(softPackageId: String) = when {
        // This case is checked first, so an id that contains both TMPS and SMARTLINK yields 1.
        softPackageId.contains("TMPS") || softPackageId.contains("TSGUN") -> 1
        // SMARTLINK ids that also contain DOWNLOAD fall through to 0; for example
        // "SMARTLINK_DOWNLOAD" gives 0.
        softPackageId.contains("SMARTLINK") && !softPackageId.contains("DOWNLOAD") -> 2
        else -> 0
    }

    @JvmStatic
    fun getFirmwareVersion(softPackageId: String): String {
        val snPath = PathUtils.getSnPath(DeviceUtils.currentSn)
        val path = when (getFirmwareType(softPackageId)) {
            1 -> snPath + "DOWNLOADTPMS/Diagnostic/Configure/Download/DOWNLOAD.ini"
            2 -> snPath + "DOWNLOAD_SMARTLINK/Diagnostic/Configure/Download/DOWNLOAD.ini"
            else -> snPath + "Diagnostic/Configure/Download/DOWNLOAD.ini"
        }
        try {
            val properties = Properties()
            FileInputStream(File(path)).use { inputStream -> properties.load(inputStream) }
            return if (properties.get("Version")!= null) {
                val version = StringBuffer(properties.get("Version").toString())
                // For example, 1.2 becomes V1.2, v1.2 is kept as is, and an empty value is
                // returned empty.
                if (version.isNotEmpty() && version[0] != 'V' && version[0] != 'v') {
                    version.insert(0, 'V')
                }
                version.toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            // A missing or unreadable file is logged here, and the method then falls back to an
            // empty string.
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun isEncryptDownloadBin(sn: String): Boolean {
        return Tools.isMatchPrefixRule(
            sn,
            MainProjectConfigProperties.getInstance().match2505
        )
    }

    fun deleteFirmware(softPackageId: String): Boolean {
        val snPath = PathUtils.getSnPath(DeviceUtils.currentSn)
        val target = when (getFirmwareType(softPackageId)) {
            1 -> snPath + "DOWNLOADTPMS/Diagnostic/Configure/Download/"
            2 -> snPath + "DOWNLOAD_SMARTLINK/Diagnostic/Configure/Download/"
            else -> snPath + "Diagnostic/Configure/Download/"
        }
        // Removes the whole Download folder for that category, not just DOWNLOAD.ini.
        return FileUtils.delete(target)
    }

}
