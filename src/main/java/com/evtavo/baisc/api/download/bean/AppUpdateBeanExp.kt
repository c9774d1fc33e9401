/*
 * Wraps an AppUpdateBean with mutable display and download state, such as progress, total size,
 * APK path and the coroutine scope of the download; description falls back to empty and drops
 * newlines.
 */
package com.evtavo.baisc.api.download.bean

import com.drake.net.scope.AndroidScope

class AppUpdateBeanExp {
    var downloadState: Int = -1

    var isExpand: Boolean = true

    //是否是最新版本
    var isLatestVersion = false
    var isShowReleaseTime = false
    //item 描述
    val description: String
        get() =
            (appUpdateBean?.description ?: "").replace("\n", "")
    //当前版本
    var currentVersion = ""
    var versionCode = -1


    var appUpdateBean: AppUpdateBean? = null
    var releaseTime = ""

    /**
     * Starts at 0f, and nothing here limits its range.
     */
    var downloadProgress: Float = 0f
    var totalSize: Long = 0
    var isShowProgress: Boolean = false
    var apkPath = ""
    var isShowMessagePoint: Boolean = false

    var downLoadApkScope: AndroidScope? = null
}
