/*
 * Sends a POST to a caller-chosen path and suspends until the response is parsed into
 * CommunityPersionnelBean. It sets no converter or client hook of its own, unlike the other
 * requests here.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.CommunityPersionnelBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postCommunityUsersDetail(
    path: String,
    tag: Any? = null,
    requestBuilder: ((request: BodyRequest) -> Unit)? = null,
): CommunityPersionnelBean {
    // A null requestBuilder leaves the request unconfigured beyond path and tag.
    return Post<CommunityPersionnelBean>(
        path,
        tag,
        requestBuilder,
    ).await()
}
