package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Post
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import com.evtavo.diagnosebase.utils.SignUtils
import kotlinx.coroutines.coroutineScope

/**
 * Queries the response for the given keys; the request URL carries a signature
 * built from the keys, the serial number, the type and the token.
 */
internal suspend fun DiagnoseNetDataRequest.queryResponseByKey(
    diagnoseSn: String, keys: String, type: String,
    userid: String, gologinToken: String,
    result: (GetQueryWebResponse?) -> Unit
) {
    val mRequst: String = online_Response_url
    // The signature joins keys, serial, type and token in that order. userid is not part of it.
    val signs: String = SignUtils.encrypt(keys + diagnoseSn + type + gologinToken)
    // For example, serial "A1", keys "k", type "2" and userid "u" give base + "A1/k/2/u/<sign>/".
    val mUrl: String =
        mRequst + diagnoseSn + "/" + keys + "/" + type + "/" + userid + "/" + signs + "/"

    coroutineScope {
        Post<GetQueryWebResponse>(mUrl) {
            converter = HttpConverter()
        }
            .await()
            .let {
                result(it)
            }
    }
}
