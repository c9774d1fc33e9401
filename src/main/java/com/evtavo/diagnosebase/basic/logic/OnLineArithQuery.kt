/*
 * Returns the raw String body of a GET on path, with an optional block to configure the request.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getOnLineArithText(path: String,block: (UrlRequest.() -> Unit)?):String = Get<String>(path, block = block).await()
