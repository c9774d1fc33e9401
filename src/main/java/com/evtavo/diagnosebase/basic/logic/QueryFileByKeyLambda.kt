/*
 * Builds a path-style URL with a sign segment, fetches a GetQueryWebResponse by HTTP GET in the
 * caller's coroutine scope, and passes the parsed result, possibly null, to the callback. The
 * userId and goloToken holders are read only when invoke runs, so values stored in them after
 * construction are the ones used.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import com.evtavo.diagnosebase.utils.SignUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class QueryFileByKeyLambda(
    private val diagnoseNetDataRequest: DiagnoseNetDataRequest,
    private val diagnoseSn: String,
    private val keys: String,
    private val type: String,
    private val userId: Ref.ObjectRef<String>,
    private val goloToken: Ref.ObjectRef<String>,
    private val result: (GetQueryWebResponse?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Path: base + sn/keys/type/userId/sign/
        var url =
            diagnoseNetDataRequest.zipResponse_url + diagnoseSn + "/" + keys + "/" + type + "/" + userId.element + "/"
        // The sign input joins keys, serial, type and token, an order unlike the path's, and the
        // token itself never appears in the URL.
        var token = SignUtils.encrypt(keys + diagnoseSn + type + goloToken.element)
        url += "$token/"
        val v = scope.Get<GetQueryWebResponse>(url) {
            applyConverter(this)
        }
        // await suspends until the response arrives; if it throws, result is not called.
        val await: GetQueryWebResponse? = v.await()
        result.invoke(await)
    }

    companion object {
        @JvmStatic
        fun applyConverter(request: UrlRequest) {
            request.converter = HttpConverter()
        }
    }
}
