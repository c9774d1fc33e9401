/*
 * Starts a GET in the caller's scope and returns a Deferred holding the response converted to
 * MineCountBean.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.MineCountBean
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * GET request of the user number count, converted to [MineCountBean].
 */
object MineMessengerQueryUserNumberCountGet {
    /**
     * The path, tag and block go to Get unchanged; tag and block default to null.
     */
    fun invoke(
        scope: CoroutineScope,
        path: String,
        tag: Any? = null,
        block: (UrlRequest.() -> Unit)? = null,
    ): Deferred<MineCountBean> = scope.Get<MineCountBean>(path, tag, block)
}
