package com.evtavo.diagnosebase.basic.logic

import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.utils.getProjectPath
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class DownloadDtcHelpPdfLambda(
    private val file: Ref.ObjectRef<File?>,
    private val dataRequest: DiagnoseNetDataRequest,
    private val result: (String) -> Unit,
    private val progress: (Int) -> Unit
) {

    companion object {
        /**
         * 配置pdf下载请求参数
         */
        @JvmSynthetic
        fun configurePdfDownloadRequest(
            result: (String) -> Unit,
            file: Ref.ObjectRef<File?>,
            progress: (Int) -> Unit,
            request: UrlRequest
        ) {
            // The download directory falls back to an empty string when getProjectPath(1) returns
            // null.
            request.converter = DownloadConverter()
            request.setDownloadDir(getProjectPath(1) ?: "")
            // Every download uses the same file name in that directory.
            request.setDownloadFileName("temp.pdf")
            // the file the download writes, which the listener reports when it finishes (the request's own answer, the
            // same file, comes only after that)
            file.element = File(getProjectPath(1) ?: "", "temp.pdf")
            request.addDownloadListener(
                PdfDownloadProgressListener(
                    result = result,
                    file = file,
                    progress = progress
                )
            )
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // The progress listener reads this same ref when the download finishes; the request's
        // settings put the file there first, await's answer is the same file.
        file.element = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = {
                    PdfGetRequestLambda(
                        path = dataRequest.pdfUrl ?: "",
                        tag = null,
                        block = { request: UrlRequest ->
                            configurePdfDownloadRequest(result, file, progress, request)
                        },
                    ).invoke(this)
                }
            )
        ).await()
    }

}
