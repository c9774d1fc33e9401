/*
 * Deletes the Pictures folder under the external app cache and the Movies folder under the
 * external app files path, on the IO dispatcher.
 */
package com.example.home_bbs_module

import com.blankj.utilcode.util.PathUtils
import com.drake.net.utils.withIO
import com.evtavo.baisc.utils.FileUtils

private suspend fun removeAllCacheMedia() {
    withIO {
        FileUtils.deleteDirectory("${PathUtils.getExternalAppCachePath()}/Pictures")
        FileUtils.deleteDirectory("${PathUtils.getExternalAppFilesPath()}/Movies")
    }
}
