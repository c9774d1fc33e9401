/*
 * Looks up help text for one fault code online and passes the parsed OnlineFaultCodeHelpInfo, or
 * null, to onResult. isDTCHelpNewURL on netDataRequest picks the call: false sends a GET with
 * deviceId as serialNo, and true sends a POST with diagnoseSn. Both calls parse through
 * HttpConverter.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.drake.net.Post
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.OnlineFaultCodeHelpInfo
import com.evtavo.diagnosebase.utils.SignUtils
import kotlinx.coroutines.CoroutineScope

/**
 *
 * @Description: 在线查询故障码帮助信息
 */

internal suspend fun CoroutineScope.onLineFaultCodeHehpQuery(
    netDataRequest: DiagnoseNetDataRequest,
    reqcode: String,
    onResult: (BaseResponse?) -> Unit,
    cc: String,
    autoCode: String,
    dtcHelpId: String,
    lanCode: String,
    diagnoseSn: String,
    deviceId: String,
    goloToken: String
) {
    val result: OnlineFaultCodeHelpInfo? = if (!netDataRequest.isDTCHelpNewURL) {
        Get<OnlineFaultCodeHelpInfo>(reqcode) {
            setConverter(HttpConverter())
            param("cc", cc)
            // The sign covers autoCode, dtcHelpId, lanCode, the serial and goloToken in that
            // order. The token is sent only inside the sign, never as its own parameter.
            param("sign", SignUtils.encrypt(autoCode + dtcHelpId + lanCode + deviceId + goloToken))
            param("autoCode", autoCode)
            param("dtcHelpId", dtcHelpId)
            param("serialNo", deviceId)
            param("lanCode", lanCode)
        }.await()
    } else {
        Post<OnlineFaultCodeHelpInfo>(reqcode) {
            setConverter(HttpConverter())
            param("cc", cc)
            param("sign", SignUtils.encrypt(autoCode + dtcHelpId + lanCode + diagnoseSn + goloToken))
            param("autoCode", autoCode)
            param("dtcHelpId", dtcHelpId)
            param("serialNo", diagnoseSn)
            param("lanCode", lanCode)
        }.await()
    }
    // Errors thrown by await propagate to the caller and do not reach onResult.
    if (result != null) {
        onResult(result)
    } else {
        onResult(null)
    }
}
