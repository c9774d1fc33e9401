/*
 * Downloads each queued ECU file in turn, recording 0 for success or 1 for failure per file in
 * arrECUDownloadStatus. Progress updates are posted to the UI thread during the loop, and the
 * final result is passed to handleDownloadResult on the main dispatcher.
 */
package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.ThreadUtils
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads every queued ECU file, records the status of each one and
 * finishes the download on the main thread.
 */
internal class EcuDownloadLambda(
    private val request: DiagnoseNetDataRequest,
    private val listener: DiagnoseCallback?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts as "0", so an empty queue still reports success; each pass overwrites it, so only
        // the last file's result reaches handleDownloadResult.
        var finalResult = "0"
        for (ecuFile in request.arrayListECUDownload!!) {
            ecuFile.softID = ecuFile.softID
            // Throws if the listener or its running info is null.
            val mySerial = DiagnoseNetDataRequest.getDiagnoseSn(listener!!.diagnoseRunningInfo!!.serialNum)
            finalResult = request.download_ECU_file(
                mySerial,
                ecuFile,
                { progress -> postProgressUpdate(request, progress) },
                { ignoreProgress(it) },
            )
            // Only "0" counts as success; any other string records 1 and leaves the finished-file
            // counter unchanged.
            if ("0" == finalResult) {
                val n = request.currECUFileDownloadNo + 1
                request.currECUFileDownloadNo = n
                ThreadUtils.runOnUiThread { refreshProgressText(request) }
                request.arrECUDownloadStatus.add(0)
            } else {
                request.arrECUDownloadStatus.add(1)
            }
        }
        withMain {
            request.handleDownloadResult(finalResult, listener!!)
        }
    }

    private companion object {
        fun refreshProgressText(request: DiagnoseNetDataRequest) {
            request.updateProgressTxt()
        }

        fun postProgressUpdate(request: DiagnoseNetDataRequest, progress: Int?) {
            ThreadUtils.runOnUiThread { updateHoriBarProgress(request, progress) }
        }

        fun ignoreProgress(i: Int) {
        }

        fun updateHoriBarProgress(request: DiagnoseNetDataRequest, progress: Int?) {
            // A null progress sets the bar to 0; nothing happens when there is no dialog or bar.
            request.waitDialog?.horiBar?.progress = progress ?: 0
        }
    }
}
