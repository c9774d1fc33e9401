/*
 * Sends a statistics POST for one dynamic item. run wraps buildStatisticsRequest in a lambda and
 * hands it to StatisticsPost on an IO coroutine, then suspends until the String reply arrives. The
 * builder gives the request a client with a retry interceptor, the THINK_BBS converter and a JSON
 * body holding only newsFeedId.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.DynamicDetailStatistics
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_DYNAMIC_SHARE_STATISTICS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class DetailStatisticsTask (
    private val intent: DynamicDetailStatistics
) {


    suspend fun run(
        scope: CoroutineScope,
    ) {

        val bbsDynamicShareStatistics = BBS_DYNAMIC_SHARE_STATISTICS
         val requestBuilder: (BodyRequest) -> Unit = { request -> buildStatisticsRequest(intent, request) }
        // Because a Job is passed in the async context, that SupervisorJob becomes the parent
        // instead of scope's Job, so cancelling scope does not cancel this call and its failure
        // does not cancel scope; await still rethrows any exception from post to run's caller.
        val response: String = NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                StatisticsPost(
                    path = bbsDynamicShareStatistics,
                    tag = null,
                    block = requestBuilder
                ).post(this)
            }
        ).await()

    }

    companion object {

        private fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        private fun buildStatisticsRequest(intent: DynamicDetailStatistics, request: BodyRequest) {
            val params : MutableMap<String, Any?> =  HashMap()
            // The client block only changes the client used by this request, so the retry
            // interceptor is not added to other requests.
            request.setClient { configureClient(this) }
            params["newsFeedId"] = intent.newsFeedId
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            // The map is serialized into the JSON body only after both the client and the
            // converter are set on the request.
            request.json(params)
        }
    }
}
