/*
 * Posts a followeeId to BBS_CANCEL_FOLLOW and waits for the call to finish. It then broadcasts a
 * FollowState on the default EventBus and passes a CancelFollow to MineMessenger.sendResult. The
 * companion builds the request: a retry interceptor on the client, then a JSON body with the
 * THINK_BBS converter. The response string is awaited but its content is not used.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.CancelFollow
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.FollowState
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CANCEL_FOLLOW
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import unnamed.MiscHelpers

/**
 * 取消关注请求：成功后通过 EventBus 广播关注状态，并经 MineMessenger.sendResult 派发结果。
 */
class CancelFollowRequest(
    private val cancelFollow: CancelFollow,
    private val messenger: MineMessenger
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.Post<String>(
            BBS_CANCEL_FOLLOW
        ) { buildCancelFollowRequest(cancelFollow, this) }.await()
        // Runs only after await returns normally; a failed request throws first, so neither the
        // event nor the result is sent. The event carries the same followeeId as the request.
        EventBus.getDefault().post(FollowState(true, false, cancelFollow.followeeId))
        // The result is a new CancelFollow that repeats followeeId and position from the input,
        // not values from the response.
        messenger.sendResult(
            CancelFollow(
                cancelFollow.followeeId,
                cancelFollow.position
            )
        )
    }

    private companion object {
        fun buildCancelFollowRequest(cancelFollow: CancelFollow, request: BodyRequest) {
            request.configureClient()
            request.setParams(cancelFollow)
        }

        private fun BodyRequest.setParams(cancelFollow: CancelFollow) {
            val map = HashMap<String, Any?>()
            // Only followeeId goes into the body; position stays local and is used only for the
            // result.
            map["followeeId"] = cancelFollow.followeeId
            setJsonRequest()
            json(map)
        }

        private fun BodyRequest.setJsonRequest() {
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }

        private fun BodyRequest.configureClient() {
            setClient {
                MiscHelpers.addRetryInterceptor(3, this)
            }
        }
    }
}
