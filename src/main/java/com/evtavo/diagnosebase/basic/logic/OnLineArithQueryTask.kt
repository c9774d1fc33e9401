/*
 * Sends a GET request with signed query parameters, cuts a JSON object out of the string body and
 * parses it into OnLineArithResponse. It then hands the result to the callback, or null if parsing
 * yields nothing. After the callback, the wait dialog of the given DiagnoseNetDataRequest is
 * dismissed on the UI thread.
 */
package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.OnLineArithResponse
import com.evtavo.diagnosebase.utils.SignUtils
import kotlinx.coroutines.CoroutineScope

internal class OnLineArithQueryTask(
    val `cc`: String?,
    val autoCode: String?,
    val logicType: String?,
    val diagnoseSn: String?,
    val `data`: String?,
    val GOLO_TOKEN: String?,
    val requestt: DiagnoseNetDataRequest?,
    val req: String,
    val result: (body: BaseResponse?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val s = scope.Get<String>(req) {
            buildArithRequest(cc, autoCode, logicType, diagnoseSn, data, GOLO_TOKEN, this)
        }.await()
        // The JSON payload starts at the second '{' and ends before the last '}'
        val json = s.substring(s.indexOf("{", 1),s.lastIndexOf("}"))
        val entity = GsonUtils.fromJson(json,OnLineArithResponse::class.java)
        val onLineArithResponse:OnLineArithResponse? = entity ?: null
        onLineArithResponse?.let {
            result(it)
        }?:let{
            result(null)
        }
        // Dismissal happens only after the callback has returned.
        ThreadUtils.runOnUiThread {
            requestt?.dismissWaitDialog()
        }
    }
    private fun buildArithRequest(
        cc:String?,
        autoCode:String?,
        logicType:String?,
        diagnoseSn:String?,
        data:String?,
        GOLO_TOKEN:String?,
        request: UrlRequest
    ) {
        request.setConverter(HttpConverter())
        request.param("cc", cc)
        request.param("autoCode", autoCode)
        request.param("logicType", logicType)
        // diagnoseSn is sent under the name serialNo.
        request.param("serialNo", diagnoseSn)
        request.param("data", data)
        // The sign covers autoCode, data, logicType, diagnoseSn and GOLO_TOKEN, concatenated in
        // that order. A null value enters the string as "null", cc is not included, and the token
        // itself is never sent as a parameter.
        request.param("sign",SignUtils.encrypt("$autoCode$data$logicType$diagnoseSn$GOLO_TOKEN"))
    }

    /**
     * Does nothing if either the receiver or its mConnectWaitDialog is null.
     */
    private fun DiagnoseNetDataRequest?.dismissWaitDialog() {
        if (this != null) {
            this.mConnectWaitDialog?.dismiss()
        }
    }
}
