/*
 * Uploads a user-profile update to the BBS endpoint as form parameters, optionally with a file,
 * and reports the outcome to the messenger. The user info is serialized by the messenger's
 * buildUserParams and sent with the type. After the call, the response JSON's code field decides
 * the result. A code of "0" sends the original intent back. Any other code sends a HideLoading
 * that carries the server message. The request runs on the IO dispatcher with a retrying client.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserInfo
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.HideLoading
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_UPDATE_USER_INFO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.MiscHelpers
import java.io.File

/**
 * Handles UpdateUserInfo request for BBS system.
 * Supports file upload.
 */
internal class MineMessengerUpdateUserInfo(
    private val messenger: MineMessenger,
    private val intent: UpdateUserInfo
) {

    suspend fun execute(scope: CoroutineScope) {
        // The SupervisorJob parent keeps a failed upload from cancelling the caller's scope; the
        // failure is rethrown at await below.
        val updateDeferred = scope.async(Dispatchers.IO + SupervisorJob()) {
            postForString(BBS_UPDATE_USER_INFO) {
                buildUpdateRequest(intent, messenger, this)
            }
        }
        val response = NetDeferred(updateDeferred).await()
        // A body that is not a JSON object makes JSONObject throw, so neither result is sent.
        val jsonObject = JSONObject(response)
        val code = jsonObject.optString("code")
        val msg = jsonObject.optString("msg")
        // optString returns an empty string when code is missing, so a reply without a code is
        // treated as a failure, and its msg is then empty as well.
        if (code == "0") {
            // On success the same intent is sent back, so the receiver can apply the values it
            // asked for.
            messenger.sendResult(intent)
        } else {
            messenger.sendResult(HideLoading(msg))
        }
    }

    private fun configureClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    private fun buildUpdateRequest(
        intent: UpdateUserInfo,
        messenger: MineMessenger,
        request: BodyRequest
    ) {
        // isEmpty is true for null as well as "", so the non-null assertion below only runs on a
        // non-empty path.
        if (!TextUtils.isEmpty(intent.file)) {
            request.param("file", File(intent.file!!))
        }
        request.param("type", intent.type)
        request.param("jsonInfo", messenger.buildUserParams(intent.userInfo))
        request.setClient { configureClient(this) }
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }
}
