package com.evtavo.diagnosebase.basic.logic

import com.evtavo.diagnosebase.listenter.DiagnoseCallback

/**
 * Handles the result code of a download: codes that require a purchase go to
 * doSthForFinlishOneFileDownloadNeedBuy, all others end the multi-file download.
 */
internal fun DiagnoseNetDataRequest.handleDownloadResult(
    retCode: String,
    callback: DiagnoseCallback
) {
    // A non-numeric retCode throws NumberFormatException.
    when (retCode.toInt()) {
        800, 812 -> doSthForFinlishOneFileDownloadNeedBuy(callback)
        820, 821, 822 -> doSthForFinlishOneFileDownloadNeedBuy(callback)
        else -> endDownloadDiagMultFile(true, callback)
    }
    // Runs after either branch, for every code.
    checkRetCode(retCode.toInt())
}
