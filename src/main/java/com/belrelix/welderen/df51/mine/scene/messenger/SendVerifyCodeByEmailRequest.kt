/*
 * Sends a POST with an email address and type as a JSON body, parses the String reply into a
 * VerifyCodeBean and passes it to the messenger. The request runs on the IO dispatcher under its
 * own SupervisorJob, and failures reach the caller when await rethrows them.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SEND_EMAIL_CODE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.sendVerifyCodeByEmailRequest(
    mineMessenger: MineMessenger,
    retSendVerifyCodeByEmail: SendVerifyCodeByEmail,
) {
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postStringRequest(BBS_SEND_EMAIL_CODE, null) { request ->
            configureEmailRequest(retSendVerifyCodeByEmail, request)
        }
    }).await().let {
        // A null bean makes !! throw NullPointerException, so no result is sent to the messenger.
        NetRequestHelper.parseJsonBean(it, VerifyCodeBean::class.java).let { bean ->
            mineMessenger.sendResult(bean!!)
        }
    }
}

internal fun configureEmailClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

internal fun configureEmailRequest(
    sendVerifyCodeByEmail: SendVerifyCodeByEmail,
    request: BodyRequest
) {
    val map = HashMap<String, Any>()
    request.setClient(::configureEmailClient)
    map["email"] = sendVerifyCodeByEmail.email
    map["type"] = sendVerifyCodeByEmail.type
    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    // The map holding both fields is serialized as the JSON request body; the converter set above
    // turns the reply into the String the caller parses.
    request.json(
        map
    )
}
