/*
 * Passes each download progress value to the progress callback; on the finishing update it first
 * hands result the absolute path from the shared file ref, or an empty string if that is null.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * pdf文件下载进度监听lambda
 */
class PdfDownloadProgressListener(
    private val result: (String) -> Unit,
    private val file: Ref.ObjectRef<File?>,
    private val progress: (Int) -> Unit
) : ProgressListener() {
    override fun onProgress(p: Progress) {
        if (p.finish) {
            result.invoke(file.element?.absolutePath ?: "")
        }
        progress.invoke(p.progress())
    }
}
