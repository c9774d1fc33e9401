/*
 * Sends an IO path test result for a device to the server as a GET request and passes the parsed
 * UploadIoTestBean to the response callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.evtavo.diagnosebase.bean.UploadIoTestBean
import kotlinx.coroutines.CoroutineScope

/**
 * IO通路测试上传报告
 */
internal suspend fun CoroutineScope.uploadIoTestReport(
    response: (Any) -> Unit,
    sn: String?,
    errorData : String?,
    isSuccess : String
) {
    // The host comes from a system property, with a fixed default when it is unset; the path is
    // appended directly, so the host must end with a slash.
    val data = Get<UploadIoTestBean>((System.getProperty("standin.host.api") ?: "https://api.example/") + "api/api/device/updateTestResultBySn") {
        converter = GsonConverter()
        param("sn", DiagnoseNetDataRequest.getDiagnoseSn(sn))
        param("testItem", errorData)
        param("testResult", isSuccess)
    }.await()
    response(data)
}
