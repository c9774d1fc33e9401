package com.belrelix.welderen.df51.mine.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_FOLLOW_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Queries the follow info of the logged-in user and hands the raw
 * response to [MineMessenger.sendResult].
 */
internal class MineMessengerQueryUserFollows(
    private val messenger: MineMessenger,
) {
    /**
     * Suspends until the response arrives; sendResult runs only after await returns, and a failed
     * request throws here, so nothing is sent.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val result = MineMessengerQueryUserFollowsPost.invoke(scope, BBS_QUERY_USER_FOLLOW_INFO) {
            // The builder is handed to configureClient, which passes it to MiscHelpers.addRetryInterceptor.
            setClient { configureClient(this) }
            // The THINK_BBS converter turns the response into the String result.
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            fillFollowRequest(this)
        }.await()
        messenger.sendResult(result)
    }

    companion object {
        internal fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        /**
         * JSON body: the stored user id plus the paging values.
         */
        internal fun fillFollowRequest(request: BodyRequest) {
            with(request) {
                json(hashMapOf(
                    "id" to SPUtils.getInstance().getString("user_id"),
                    "pageNum" to "1",
                    "pageSize" to "10",
                ))
            }
        }
    }
}
