/*
 * Reports how long a user spent on a dynamic detail. run sends newsFeedId, userId, clickUserId,
 * readDuration and videoDuration from the intent as JSON through ReadDetailTimePost on an IO
 * coroutine. It then suspends until the String reply arrives. Request setup happens in
 * buildReadDetailRequest, which post calls through block before the global interceptor.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.ReadDetailTime
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_READ_DETAIL_TIME
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class ReadDetailTimeTask(
    private val intent: ReadDetailTime
) {

    suspend fun run(scope: CoroutineScope) {
        val endpoint = BBS_READ_DETAIL_TIME
        val requestBuilder: (BodyRequest) -> Unit = { request -> buildReadDetailRequest(intent, request) }
        // Awaiting makes run finish only when the POST finishes, and any failure is rethrown to
        // the caller. The SupervisorJob stops this call from being cancelled along with scope.
        val result: String = NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                ReadDetailTimePost(
                    path = endpoint,
                    tag = null,
                    block = requestBuilder
                ).post(this)
            }
        ).await()
    }

    companion object {

        private fun buildReadDetailRequest(intent: ReadDetailTime, request: BodyRequest) {
            val params : MutableMap<String, Any?> =  HashMap()
            // configureClient is declared later in the companion, which Kotlin allows. It adds the
            // retry interceptor only to this request's client.
            request.setClient { configureClient(this) }
            params["newsFeedId"] = intent.newsFeedId
            params["userId"] = intent.userId
            params["clickUserId"] = intent.clickUserId
            params["readDuration"] = intent.readDuration
            params["videoDuration"] = intent.videoDuration
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            // The JSON body is written last, after the client and the converter are in place.
            request.json(params)
        }

        private fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }
    }
}
