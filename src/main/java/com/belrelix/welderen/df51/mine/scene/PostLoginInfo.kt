/*
 * Posts to the given path and suspends until the response is converted to a LoginInfoEntity,
 * passing the tag and request setup through.
 */
package com.belrelix.welderen.df51.mine.scene

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.LoginInfoEntity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.postLoginInfo(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): LoginInfoEntity {
    return Post<LoginInfoEntity>(path, tag, block).await()
}
