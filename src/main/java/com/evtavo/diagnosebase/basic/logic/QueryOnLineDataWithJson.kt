/*
 * Sends the diagnose data, app data, signature and URL key in one POST to the online URL,
 * suspending until the reply text arrives. The reply is parsed into a response type chosen by
 * dataType and passed to the result callback. An empty reply gives the callback null instead.
 */
package com.evtavo.diagnosebase.basic.logic

import android.text.TextUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.Post
import com.google.gson.Gson
import com.evtavo.diagnosebase.bean.OnLineDtcQueryWithJsonResponse
import com.evtavo.diagnosebase.bean.net.SQ_InfoResponse
import com.evtavo.diagnosebase.bean.net.BaseResponse
import kotlinx.coroutines.coroutineScope

/**
 * Posts the diagnose data to the online URL and hands the parsed response to [result],
 * or null when the server returned nothing.
 */
internal suspend fun DiagnoseNetDataRequest.queryOnLineDataWithJson(
    result: (BaseResponse?) -> Unit,
    dataType: Int, strJson: String, appData: String, sign: String, urlKey: String
) {
    coroutineScope {
        Post<String>(DiagnoseNetDataRequest.ONLINE_URL) {
            converter = HttpConverter()
            param("diag_data", strJson)
            param("app_data", appData)
            param("sign", sign)
            param("urlKey", urlKey)
        }
            .await()
            .let {
                // TextUtils.isEmpty treats both a null and a zero-length reply as empty.
                if (TextUtils.isEmpty(it)) {
                    result(null)
                } else {
                    // Only dataType 600042 is parsed with Gson as a DTC query response; every
                    // other value goes through NetRequestHelper as SQ_InfoResponse.
                    if (600042 == dataType) {
                        val response = Gson().fromJson(it, OnLineDtcQueryWithJsonResponse::class.java)
                        result(response)
                    } else {
                        val response = NetRequestHelper.parseJson(
                            it,
                            SQ_InfoResponse::class.java
                        ) as SQ_InfoResponse
                        // Storing the reply text lets the callback read the unparsed JSON
                        // alongside the parsed fields.
                        response.jsonData = it
                        result(response)
                    }
                }
            }
    }
}
