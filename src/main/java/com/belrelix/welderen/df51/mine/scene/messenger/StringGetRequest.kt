/*
 * Runs a GET for path in the receiver scope, passing tag and the optional block, and suspends
 * until the body arrives as a String.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope

// GET 请求，响应体按 String 转换
suspend inline fun CoroutineScope.stringGetRequest(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): String {
    return Get<String>(path, tag, block).await()
}
