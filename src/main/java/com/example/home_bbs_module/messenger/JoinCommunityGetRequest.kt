/*
 * Starts a GET returning the body as a String, with an optional tag and caller-supplied request
 * setup.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.joinCommunityGetRequest(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): Deferred<String> {
    return Get<String>(path, tag, block)
}
