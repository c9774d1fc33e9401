/*
 * Sends a status for an AiSearchBean's id by running AiSearchUpdatePost on the IO dispatcher and
 * waiting for it to finish; the decoded response is discarded.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.bean.AiSearchBean
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.url.FAULT_CODE_AI_SEARCH_UPDATE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class AiSearchUpdateAction(private val result: AiSearchBean, private val status: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                AiSearchUpdatePost(FAULT_CODE_AI_SEARCH_UPDATE, null) {
                    configureRequest(result, status)
                }(this)
            }
        )
        deferred.await()
    }

    companion object {

        fun OkHttpClient.Builder.configureClient() {
            MiscHelpers.addRetryInterceptor(3, this)
        }

        /**
         * Attaches the retry interceptor to this request's client and sends id and status as
         * params.
         */
        fun BodyRequest.configureRequest(result:AiSearchBean,status:String) {
            setClient { configureClient() }
            param("id", result.id)
            param("status", status)
        }
    }
}
