/*
 * Starts a GET in the caller's scope and returns a Deferred holding the response converted to
 * UserPointsBean.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * GET request of the user points, converted to [UserPointsBean].
 */
object MineMessengerQueryUserPointsGet {
    /**
     * The path, tag and block go to Get unchanged; tag and block default to null.
     */
    fun invoke(
        scope: CoroutineScope,
        path: String,
        tag: Any? = null,
        block: (UrlRequest.() -> Unit)? = null,
    ): Deferred<UserPointsBean> = scope.Get<UserPointsBean>(path, tag, block)
}
