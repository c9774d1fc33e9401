/*
 * Fetches ADAS file data for a serial number and passes the parsed response to a callback. The
 * serial is first mapped through getDiagnoseSn, and configureRequest then adds the stored cc
 * value, the mapped serial and an MD5 signature to the GET request that getAdasFileData builds.
 */
package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.SPUtils
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.ADASFileDataResponse
import com.evtavo.baisc.utils.MD5Utils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAdasFile(
    sn: String, result: (data: ADASFileDataResponse) -> Unit
) {
    val diagnoseSn = DiagnoseNetDataRequest.getDiagnoseSn(sn)
    val data = getAdasFileData(DiagnoseNetDataRequest.ADAS_GET_DATA_URL, null) {
        configureRequest(diagnoseSn, this)
    }.await()
    // result is called only after a successful await, and any exception goes to the caller
    // instead.
    result(data)

}


private fun configureRequest(sn: String, request: UrlRequest) {
    val converter = HttpConverter()
    request.converter = converter
    //请求参数
    request.param("cc", SPUtils.getInstance().getString("cc"))
    request.param("serialNo", sn)
    // The signature is the MD5 of the mapped serial followed by the stored golo_token.
    request.param(
        "sign",
        MD5Utils.encrypt(sn + SPUtils.getInstance().getString("golo_token"))
    )
}
