/*
 * Fetches one page of a user's blocked accounts and sends the result to the messenger. run posts
 * through QueryUserBlockedStatePost on an IO coroutine and awaits the BlockedAccountBean before it
 * calls messenger.sendResult. The companion's builder puts userId, pageNum and pageSize from the
 * intent into the JSON body. It also gives the request a client with a retry interceptor and the
 * THINK_BBS converter.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.BlockedAccountBean
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_BLOCKED_ACCOUNT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class QueryUserBlockedStateTask(
    private val messenger: DynamicMessenger,
    private val intent: QueryUserBlockedState
) {

    suspend fun run(
        scope: CoroutineScope
    ) {
        val endpoint = BBS_GET_BLOCKED_ACCOUNT
        val requestBuilder: (BodyRequest) -> Unit = { request -> buildBlockedQueryRequest(intent, request) }

        // The SupervisorJob in the context replaces scope's Job as the parent, so cancelling scope
        // does not cancel the request, and a failure here does not cancel scope's other work.
        val result: BlockedAccountBean = NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                QueryUserBlockedStatePost(
                    path = endpoint,
                    tag = null,
                    block = requestBuilder
                ).post(this)
            }
        ).await()

        // This line runs only if await returned a bean. If the request or conversion fails, the
        // exception leaves run and nothing is sent.
        messenger.sendResult(result)
    }

    companion object {

        private fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        private fun buildBlockedQueryRequest(intent: QueryUserBlockedState, request: BodyRequest) {
            val params : MutableMap<String, Any?> =  HashMap()
            request.setClient { configureClient(this) }
            params["userId"] = intent.userId
            // The paging values are sent as given, with no bounds check in this method.
            params["pageNum"] = intent.pageNum
            params["pageSize"] = intent.pageSize
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            request.json(params)
        }
    }
}
