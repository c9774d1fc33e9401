/*
 * Fetches the current user's points from the BBS endpoint and hands the parsed UserPointsBean to
 * MineMessenger. invoke starts a Drake Net GET in the caller's scope. buildRequest supplies the
 * client setup, converter and query parameters. The result is forwarded once the request has been
 * awaited.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_USER_POINTS_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class MineMessengerQueryUserPoints(
    private val messenger: MineMessenger,
    private val intent: QueryUserPoints
) {
    internal companion object {
        internal fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        internal fun buildRequest(intent: QueryUserPoints,
            builder: UrlRequest) {
            // setClient runs configureClient on this request's own OkHttp builder.
            builder.setClient { configureClient(this) }
            builder.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            // An empty type means no filter
            if (intent.type != "") {
                // For a type of "weekly" the query carries type=weekly and id; for "" it carries
                // only id.
                builder.param("type", intent.type)
            }
            // The id is read from the default SPUtils store under "user_id" on every call, so it
            // follows whatever was last saved there rather than anything in the intent.
            builder.param("id", SPUtils.getInstance().getString("user_id"))
        }
    }

    internal suspend operator fun invoke(scope: CoroutineScope) {
        // Get is an extension on CoroutineScope, so with(scope) lets the request run as a child of
        // the caller's scope.
        with(scope) {
            val dispatchBuilder: UrlRequest.() -> Unit = { buildRequest(intent, this) }
            val result = Get<UserPointsBean>(
                BBS_QUERY_USER_POINTS_INFO,
                null,
                dispatchBuilder,
            ).await()

            // Reached only when await returns; a failed request rethrows from await and nothing is
            // sent.
            messenger.sendResult(result)
        }
    }
}
