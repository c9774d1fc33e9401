package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * POST request of the follow query, converted to a plain [String].
 */
object MineMessengerQueryUserFollowsPost {
    /**
     * Starts the POST in scope and returns at once; callers await the Deferred for the body.
     */
    fun invoke(
        scope: CoroutineScope,
        path: String,
        tag: Any? = null,
        block: (BodyRequest.() -> Unit)? = null,
    ): Deferred<String> = scope.Post<String>(path, tag, block)
}
