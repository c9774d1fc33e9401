/*
 * Fetches a MineCountBean for the user and passes it to MineMessenger.sendResult. The request is a
 * GET built through MineMessengerQueryUserNumberCountGet and filled from the QueryUserNumberCount
 * intent by the companion. The companion also hands the client builder to
 * MiscHelpers.addRetryInterceptor with 3.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.bean.MineCountBean
import com.belrelix.welderen.df51.mine.scene.message.QueryUserNumberCount
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.url.QUERY_USER_INFO_COUNT
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Queries the user number count and hands the result to
 * [MineMessenger.sendResult].
 */
internal class MineMessengerQueryUserNumberCount(
    private val messenger: MineMessenger,
    private val intent: QueryUserNumberCount,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // await suspends until the converted bean arrives; if the request throws, sendResult is
        // never reached.
        val bean: MineCountBean = MineMessengerQueryUserNumberCountGet.invoke(scope, QUERY_USER_INFO_COUNT) {
            fillCountRequest(intent, this)
        }.await()
        messenger.sendResult(bean)
    }

    companion object {
        /**
         * The id parameter is only sent when the intent carries one.
         */
        internal fun fillCountRequest(intent: QueryUserNumberCount, request: UrlRequest) {
            request.setClient { configureClient(this) }
            // TextUtils.isEmpty is true for both null and "", so either leaves the query without
            // an id.
            if (!TextUtils.isEmpty(intent.id)) {
                request.param("id", intent.id)
            }
        }

        internal fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }
    }
}
