/*
 * Fetches a help document by function id by HTTP GET in the caller's scope and passes the parsed
 * GetHelpDocResponse, or null, to the callback. Unlike the path-style key query, the four lookup
 * values travel as query parameters on the fixed funch_url, set by applyParams together with the
 * converter.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.GetHelpDocResponse
import kotlinx.coroutines.CoroutineScope

class QueryFunchDocByConditionLambda(
    private val diagnoseNetDataRequest: DiagnoseNetDataRequest,
    private val result: (GetHelpDocResponse?) -> Unit,
    private val autoCode: String,
    private val version: String,
    private val funchId: String,
    private val lanId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var url =
            diagnoseNetDataRequest.funch_url
        // The request is started and awaited; the callback receives the parsed response.
        val response = scope.Get<GetHelpDocResponse>(url) {
            // applyParams runs inside the request builder block, so the converter and every
            // parameter are in place before the request is sent.
            applyParams(
                autoCode, version,
                funchId,
                lanId,
                this
            )
        }.await()
        result.invoke(response)
    }

    companion object {
        @JvmStatic
        fun applyParams(
            autoCode: String,
            version: String,
            funchId: String,
            lanId: String,
            request: UrlRequest
        ) {
            // HttpConverter is set as the request's converter, which Get uses to produce the typed
            // GetHelpDocResponse.
            request.converter = HttpConverter()
            // A fixed app_id is sent ahead of the caller's lookup values.
            request.param("app_id", "YOUR_APP_ID")
            request.param("autoCode", autoCode)
            request.param("version", version)
            request.param("funchId", funchId)
            request.param("lanId", lanId)
        }
    }
}
