/*
 * Helper that runs a GET request with Net and suspends until the response body arrives as a
 * String.
 */
package com.evtavo.baisc.eventmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.fetchText(
    url: String,
    tag: Any? = null,
    noinline setup: UrlRequest.() -> Unit = {}
): String = Get<String>(url, tag, setup).await()
