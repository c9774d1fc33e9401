/*
 * Posts the given path on the IO dispatcher with two string fields, param1 and param2. It waits
 * for the parsed BaseResponse and passes it to the callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.evtavo.diagnosebase.bean.net.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.askOnLineRequestByKey(
    req: String,
    result: (baseResponse: BaseResponse?) -> Unit,
    param1: String,
    param2: String
) {
    val deferredAnswer = async(
        start = kotlinx.coroutines.CoroutineStart.DEFAULT,
        context = Dispatchers.IO + SupervisorJob(),
        block = {
            postAskOnLineRequest(
                path = req,
                tag = null,
                block = {
                    converter = HttpConverter()
                    param("param1",param1)
                    param("param2",param2)
                }
            )
        }
    ).await()

    // This line is reached only when the request succeeds; otherwise await rethrows the failure
    // and the callback is skipped.
    result(deferredAnswer)
}
