/*
 * Fetches the H5 host URL with a GET to QUERY_H5_HOST_URL and passes the resulting HostUrBean to
 * the messenger. invoke runs H5HostUrlGetCall on the IO dispatcher and awaits it.
 * applyHostUrlRequest is the block that call applies: it adds a retry interceptor and a fixed
 * header through the client block, the code=APP_URL query parameter and the device converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_H5_HOST_URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient

class H5HostUrlFetcher(
    private val messenger: MineMessenger
) {
    companion object {
        fun OkHttpClient.Builder.applyHostUrlHeaders(req: UrlRequest) {
            addInterceptor(RetryInterceptor(3))
            req.addHeader("evtavo-social", "welderen")
        }

        fun UrlRequest.applyHostUrlRequest() {
            setClient {
                applyHostUrlHeaders(this@applyHostUrlRequest)
            }
            param("code", "APP_URL")
            setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
        }

    }

    suspend operator fun invoke(scope: CoroutineScope) {

        val resp = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            H5HostUrlGetCall(QUERY_H5_HOST_URL, null) { applyHostUrlRequest() }.invoke(this)
        }).await()
        // Reached only on success, since await rethrows any exception from the call.
        messenger.sendResult(resp)
    }
}
