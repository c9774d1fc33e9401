/*
 * Fetches an AuthenticationBean with a GET on the given path and suspends until the response has
 * been converted.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.belrelix.welderen.df51.mine.bean.AuthenticationBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAuthenticationBean(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): AuthenticationBean {
    // await rethrows any request or conversion failure to the caller.
    return Get<AuthenticationBean>(path, tag, block).await()
}
