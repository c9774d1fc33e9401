/*
 * Posts a technician's authentication details to the BBS save endpoint and then notifies
 * MineMessenger. invoke builds the request through the companion's buildRequest, which sets the
 * client, four form parameters and the converter. It waits for the POST to finish and then passes
 * the original intent on to sendResult.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.SaveTechnicianAuthInfo
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SAVE_TECHNICIAN_AUTH_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class MineMessengerSaveTechnicianAuthInfo(
    private val messenger: MineMessenger,
    private val intent: SaveTechnicianAuthInfo
) {
    internal companion object {
        internal fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        internal fun buildRequest(intent: SaveTechnicianAuthInfo,
            builder: BodyRequest) {
            builder.setClient { configureClient(this) }
            // All four fields are sent unconditionally, whatever their values, unlike the vin
            // check in the car-owner request.
            builder.param("image", intent.image)
            builder.param("userId", intent.userId)
            builder.param("state", intent.state)
            builder.param("resubmit", intent.resubmit)
            builder.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }
    }

    internal suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            val dispatchBuilder: BodyRequest.() -> Unit = { buildRequest(intent, this) }
            // Post needs a CoroutineScope receiver, hence the with(scope) around it. await
            // suspends until the body is converted to a String, or rethrows the request's failure.
            val result = Post<String>(
                BBS_SAVE_TECHNICIAN_AUTH_INFO,
                null,
                dispatchBuilder
            ).await()

            // Runs only after await completes without throwing, so the intent is forwarded only
            // once the POST has gone through.
            messenger.sendResult(intent)
        }
    }
}
