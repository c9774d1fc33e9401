/*
 * Reports a completed task for the stored user to the user-task endpoint. addPointTask runs a POST
 * on the IO dispatcher and suspends until it finishes, discarding the response. webRequestBlock
 * sends a JSON body of user ID and task ID with a retrying client.
 */
package com.evtavo.baisc.x5web

import com.blankj.utilcode.util.SPUtils
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_USER_TASK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.addPointTask(taskId: String) {
    // The new SupervisorJob becomes the async's parent, detaching it from the caller's Job; await
    // still rethrows its failure.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postRequest(BBS_USER_TASK, null) { webRequestBlock(taskId, this) }
    }).await()
}

private fun webRequestBlock(taskId: String, block: BodyRequest) {
    val map = HashMap<String, String>()
    block.setClient(::configureClient)
    map["userId"] = SPUtils.getInstance().getString("user_id")
    map["taskId"] = taskId
    block.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    block.json(map)
}

private fun configureClient(builder: OkHttpClient.Builder) {
    // Adds a retry interceptor with a count of 3 to the client used by this request.
    MiscHelpers.addRetryInterceptor(3, builder)
}
