/*
 * Uploads a car owner's details and an image file to the BBS save endpoint, then notifies
 * MineMessenger. invoke runs a Drake Net POST in the caller's scope, with buildRequest supplying
 * the client setup, converter and form parameters. It hands the intent to sendResult once the
 * response has been awaited.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.SaveUserCarOwnerInfo
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SAVE_USER_CAR_OWNER_INFO
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import java.io.File
import unnamed.MiscHelpers

internal class MineMessengerSaveUserCarOwnerInfo(
    private val messenger: MineMessenger,
    private val intent: SaveUserCarOwnerInfo
) {
    internal companion object {
        internal fun configureClient(builder: OkHttpClient.Builder) {
            MiscHelpers.addRetryInterceptor(3, builder)
        }

        internal fun buildRequest(intent: SaveUserCarOwnerInfo,
            builder: BodyRequest) {
            builder.setClient { configureClient(this) }
            builder.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            builder.param("userId", intent.userId)
            // TextUtils.isEmpty is true for both null and zero length, so vin is omitted in either
            // case. With a vin of "", the form holds only userId, resubmit, make, state and image.
            if (!TextUtils.isEmpty(intent.vin)) {
                builder.param("vin", intent.vin)
            }
            builder.param("resubmit", intent.resubmit)
            builder.param("make", intent.make)
            builder.param("state", intent.state)
            // Wrapping the path in File makes this a file part of the form body rather than a text
            // value, so intent.image must name a readable file when the request is sent.
            builder.param("image", File(intent.image))
        }
    }

    internal suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            val dispatchBuilder: BodyRequest.() -> Unit = { buildRequest(intent, this) }
            // await suspends until the String response is converted, or rethrows the failure,
            // which skips sendResult.
            val result = Post<String>(BBS_SAVE_USER_CAR_OWNER_INFO, null, dispatchBuilder).await()

            messenger.sendResult(intent)
        }
    }
}
