package com.belrelix.welderen.df51.home.scene

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Requests [url] and returns the response body as a string.
 */
internal fun CoroutineScope.getApkVersionString(
    url: String = "",
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null,
): Deferred<String> = Get(url, tag, block)
