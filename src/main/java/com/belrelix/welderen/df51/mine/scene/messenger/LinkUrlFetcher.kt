/*
 * Fetches the link URL with a GET to QUERY_LINK_URL and passes the LinkUrlBean to the messenger.
 * invoke runs LinkUrlGetCall on the IO dispatcher and awaits it. applyLinkUrlRequest only calls
 * MiscHelpers.addRetryInterceptor with 3 on the client and sets the device converter; it adds no
 * header or query parameter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_LINK_URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class LinkUrlFetcher(
    private val messenger: MineMessenger
) {
    companion object {
        fun OkHttpClient.Builder.applyLinkUrlInterceptor() { MiscHelpers.addRetryInterceptor(3, this) }

        fun UrlRequest.applyLinkUrlRequest() {
            setClient {
                applyLinkUrlInterceptor()
            }
            setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
        }

    }

    suspend operator fun invoke(scope: CoroutineScope) {

        val resp = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            LinkUrlGetCall(QUERY_LINK_URL, null) { applyLinkUrlRequest() }.invoke(this)
        }).await()
        // Runs only when await did not throw.
        messenger.sendResult(resp)
    }
}
