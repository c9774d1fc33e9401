/*
 * Posts the encrypted vehicle configuration as an update request and suspends until the reply
 * arrives. The HTTP client for the call is set up by configureClient.
 */
package com.evtavo.diagnosebase.basic

import com.drake.net.Post
import com.evtavo.diagnosebase.utils.EncryptUtil
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.uploadVehicleConfig(cfg: String) {
    Post<String>("") {
        setClient { configureClient(this) }
        param("method", "dndsoft.vinsystemconfig.update")
        // The config is sent only in the form that EncryptUtil.dndEncrypt returns.
        param("str", EncryptUtil.dndEncrypt(cfg))
    }.await()
}

internal fun configureClient(builder: OkHttpClient.Builder) {
    // Adds MiscHelpers' retry interceptor to the builder with the argument 3.
    MiscHelpers.addRetryInterceptor(3, builder)
}
