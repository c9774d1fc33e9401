/*
 * Follows the same flow as the function-document query but looks a document up by dtchId: a GET to
 * diagnoseNetDataRequest.url with autoCode, version, dtchId and lanId as query parameters, the
 * parsed GetHelpDocResponse or null passed to the callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.GetHelpDocResponse
import kotlinx.coroutines.CoroutineScope

class QueryHelpDtcDocByConditionLambda(
    private val diagnoseNetDataRequest: DiagnoseNetDataRequest,
    private val result: (GetHelpDocResponse?) -> Unit,
    private val autoCode: String,
    private val version: String,
    private val dtchId: String,
    private val lanId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var url =
            diagnoseNetDataRequest.url
        var v = scope.Get<GetHelpDocResponse>(url) {
            applyParams(
                autoCode, version,
                dtchId,
                lanId,
                this
            )
        }
        // await suspends until the response arrives; if it throws, result is not called.
        var await : GetHelpDocResponse? = v.await()
        result.invoke(await)
    }

    companion object {
        @JvmStatic
        fun applyParams(autoCode:String,version:String,dtchId:String,lanId:String,request: UrlRequest) {
            // Unlike the function-document query, no app_id parameter is added here.
            request.converter = HttpConverter()
            request.param("autoCode", autoCode)
            request.param("version", version)
            request.param("dtchId", dtchId)
            request.param("lanId", lanId)
        }
    }
}
