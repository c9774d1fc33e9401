/*
 * Deletes one fault code comment by posting its id to the delete endpoint on an IO coroutine, then
 * updates this scene's comment state. configureDeleteRequest fills the request from inside
 * postCancelCommentString's block, and configureClient adds a three-attempt retry interceptor to
 * that request's OkHttp client. After the reply is logged, the status is recomputed,
 * setCommentCount runs, and adjustCommentUI redraws last so it reads the updated status.
 */
package com.belrelix.welderen.df51.home.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import unnamed.MiscHelpers

import android.view.View
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient

private fun configureDeleteRequest(id: String, request: BodyRequest) {
    request.setClient { configureClient(this) }
    request.param("id", id)
}

private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

internal suspend fun ELMDTCDetailScene.runCancelComment(
    scope: CoroutineScope,
    isCancelLike: Boolean,
    oldCommentStatus: Int,
    commentId: String
) {
    // The base URL comes from a system property, with a built-in fallback when it is unset; the
    // path is appended directly, so the base must end with a slash.
    val deleteUrl = (System.getProperty("standin.host.user") ?: "https://user.service.example/") + "api/fault_code_comment/del"

    // 构建删除评论请求
    val deleteRequestBlock = { r: BodyRequest ->
        configureDeleteRequest(commentId, r)
    }

    // 发起删除请求
    val result = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        postCancelCommentString(deleteUrl, block = deleteRequestBlock)
    }).await()
    NetRequestHelper.logWithTag("cancelComment result = ", result, TAG)

    if (isCancelLike) {
        // Old status 1 becomes 0 and any other old status becomes 2.
        val newStatus = if (oldCommentStatus == 1) 0 else 2
        mCurrentCommentStatus = newStatus
        setCommentCount(true, false)
    } else {
        // Old status 2 becomes 0 and any other old status becomes 1; this branch also hides the
        // share result tip.
        val newStatus = if (oldCommentStatus == 2) 0 else 1
        mCurrentCommentStatus = newStatus
        setCommentCount(false, false)
        binding?.run {
            tvTipShareResult?.visibility = View.GONE
        }
    }

    adjustCommentUI()
}
