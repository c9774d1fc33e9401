/*
 * Posts to the given path, applying the optional request block, and suspends until the response
 * body is returned as a String.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.uploadReportPost(
    path: String,
    block: (BodyRequest.() -> Unit)? = null
): String {
    return Post<String>(path, block = block).await()
}
