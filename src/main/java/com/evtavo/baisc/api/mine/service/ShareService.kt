/*
 * Declares a share popup for a local report path or remote URL, reporting success through
 * callback.
 */
package com.evtavo.baisc.api.mine.service

import android.content.Context

interface ShareService {
    fun showSharePopup(
        context: Context,
        reportPath: String,
        remoteReportUrl: String,
        openBatch: Boolean,
        startSend: (() -> Unit)?,
        callback: (Boolean) -> Unit
    )
}
