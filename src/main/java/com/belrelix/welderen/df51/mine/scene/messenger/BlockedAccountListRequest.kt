/*
 * Sends a POST to BBS_GET_BLOCKED_ACCOUNT with the intent's pageNum and pageSize as a JSON body.
 * It waits for the response, parsed as BlockedAccountBean, and hands it to
 * MineMessenger.sendResult. The companion builds the request in two steps: it adds a retry
 * interceptor to the client, then sets the body and the THINK_BBS converter.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.BlockedAccountBean
import com.belrelix.welderen.df51.mine.scene.message.BlockedAccountList
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_BLOCKED_ACCOUNT
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 * 拉黑账号列表请求，结果通过 MineMessenger.sendResult 派发。
 */
class BlockedAccountListRequest(
    private val messenger: MineMessenger,
    private val intent: BlockedAccountList
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The Post starts in the caller's scope and is awaited here; if the request or parsing
        // fails, await throws and sendResult is never reached.
        val result: BlockedAccountBean = scope.Post<BlockedAccountBean>(
            BBS_GET_BLOCKED_ACCOUNT
        ) { buildBlockedAccountRequest(intent, this) }.await()
        messenger.sendResult(result)
    }

    private companion object {
        fun buildBlockedAccountRequest(intent: BlockedAccountList, request: BodyRequest) {
            request.configureClient()
            request.setParams(intent)
        }

        private fun BodyRequest.setParams(intent: BlockedAccountList) {
            val map = HashMap<String, Any?>()
            // The map takes Any?, so the intent's values go in as they are, null included.
            map["pageNum"] = intent.pageNum
            map["pageSize"] = intent.pageSize
            setJsonRequest()
            json(map)
        }

        private fun BodyRequest.setJsonRequest() {
            // Sets the converter that turns the response into the type given to Post, configured
            // with ConverterEnum.THINK_BBS.
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }

        private fun BodyRequest.configureClient() {
            setClient {
                // Here this is the client builder, passed along with 3 to
                // MiscHelpers.addRetryInterceptor.
                MiscHelpers.addRetryInterceptor(3, this)
            }
        }
    }
}
