/*
 * Wraps a Post call so callers get a BlockedAccountBean directly; uri, tag and the request block
 * pass through unchanged until await returns.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.BlockedAccountBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postBlockedAccount(
    uri: String,
    tag: Any?,
    block: BodyRequest.() -> Unit
): BlockedAccountBean {
    return Post<BlockedAccountBean>(
        uri, tag,
        block = block
    ).await()
}
