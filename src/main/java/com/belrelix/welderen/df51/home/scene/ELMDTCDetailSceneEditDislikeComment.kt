/*
 * Posts an edit for one comment to the edit endpoint on an IO coroutine, sending the id, comment
 * type and comment text with a three-attempt retry interceptor. It waits for the string reply and
 * logs it, and it changes no scene state.
 */
package com.belrelix.welderen.df51.home.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import unnamed.MiscHelpers

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun ELMDTCDetailScene.runEditDislikeComment(
    scope: CoroutineScope,
    id: String,
    commentType: String,
    comment: String
) {
    val api = (System.getProperty("standin.host.user") ?: "https://user.service.example/") + "api/fault_code_comment/edit"
    val block: (BodyRequest) -> Unit = { r: BodyRequest ->
        r.setClient { MiscHelpers.addRetryInterceptor(3, this) }
        r.param("id", id)
        r.param("comment_type", commentType)
        r.param("comment", comment)
    }
    // The SupervisorJob parent keeps a failure here from cancelling scope, and await rethrows it
    // to the caller before the log line runs.
    val result = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        postEditDislikeCommentString(api, block = block)
    }).await()
    NetRequestHelper.logWithTag("editDislikeComment result = ", result, TAG)
}
