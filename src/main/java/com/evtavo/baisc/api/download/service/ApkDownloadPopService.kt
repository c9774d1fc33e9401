/*
 * Contract for starting an APK download from update details within a given Android context.
 */
package com.evtavo.baisc.api.download.service

import android.content.Context
import com.evtavo.baisc.api.download.bean.AppUpdateBeanExp

interface ApkDownloadPopService {
    fun downloadApk(context: Context,appUpdateBean: AppUpdateBeanExp)
}
