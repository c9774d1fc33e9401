/*
 * Forwards each download progress update to the multi-file progress dialog, passing the value of
 * p.progress() unchanged.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

/**
 * 多文件下载进度监听器
 */
class MultiFileProgressListener(
    private val progressDialog: DownloadMultiFileProgressDialog
) : ProgressListener() {
    /**
     * Invoked when download progress changes
     */
    override fun onProgress(p: Progress) {
        progressDialog.setProgress(p.progress())
    }
}
