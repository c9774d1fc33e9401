package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope

// Issues a GET request whose response body is converted to a String
internal suspend fun CoroutineScope.getStringFromPath(
    path: String,
    tag: Any?,
    block: ((UrlRequest) -> Unit)?
): String {
    // A null block leaves the request unconfigured; failures surface from await.
    return Get<String>(path, tag, block).await()
}
