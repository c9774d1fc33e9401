package com.belrelix.welderen.df51.home.scene

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Posts to [method] and converts the response to an [OptionJsonBean].
 */
internal fun CoroutineScope.postOptionJson(
    method: String = "",
    context: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
): Deferred<OptionJsonBean> = Post(method, context, block)
