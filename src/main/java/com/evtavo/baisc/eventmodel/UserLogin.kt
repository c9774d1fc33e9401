/*
 * Logs in by posting credentials to an auth endpoint and reports the result through sendResult on
 * the passed AccountLoginMessage. userLogin first fails at once when there is no network
 * connection. Otherwise it builds the JSON body with fillLoginParams and awaits the response text.
 * A non-empty "message" field means failure, and its text is copied to the event. Otherwise the
 * token fields are read into a UserInfoBean, which is saved through saveUserInfo only when
 * access_token is non-empty.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.api.user.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun AccountLoginMessenger.userLogin(scope: CoroutineScope, event: AccountLoginMessage) {
    // Offline, no request is sent and the message is left unchanged.
    if (!NetworkUtils.isConnected()) {
        event.isSuccess = false
        sendResult(event)
        return
    }

    //代表需要请求成功后的数据
    val responseStr = scope.Post<String>("https://api.example/v2/auth/login_new") {
        fillLoginParams(event, this)
    }.await()
    // opt gives null for a missing key, so an absent "message" falls back to "" and reads as no
    // error. An explicit JSON null turns into the text "null" and so counts as an error.
    val errorMessage = JSONObject(responseStr).opt("message") ?: ""
    if (!TextUtils.isEmpty(errorMessage.toString())) {
        event.message = errorMessage.toString()
        event.isSuccess = false
        sendResult(event)
    } else {
        val responseJson = JSONObject(responseStr)
        val accessToken = responseJson.opt("access_token") ?: ""
        val cc = responseJson.opt("cc") ?: ""
        val deviceToken = responseJson.opt("device_token") ?: ""
        val goloToken = responseJson.opt("goloToken") ?: ""
        val tcCc = responseJson.opt("tc_cc") ?: ""
        val tokenType = responseJson.opt("token_type") ?: ""
        // org.json returns Integer for small numbers, so accept any Number
        val expiresIn = (responseJson.opt("expires_in") as? Number)?.toLong() ?: 0L
        // The access token fills the first two fields.
        val userInfo = UserInfoBean(
            accessToken.toString(),
            accessToken.toString(),
            cc.toString(),
            deviceToken.toString(),
            goloToken.toString(),
            tcCc.toString(),
            tokenType.toString(),
            expiresIn = expiresIn
        )
        // Without a non-empty access_token, the bean built above is discarded and isSuccess is
        // false.
        if (TextUtils.isEmpty(accessToken.toString())) {
            event.isSuccess = false
            sendResult(event)
        } else {
            event.isSuccess = true
            event.accessToken = accessToken.toString()
            userInfo.accessToken = event.accessToken
            saveUserInfo(userInfo)
            sendResult(event)
        }
    }
    // This log runs on the error and token paths, but not after the offline early return.
    LogUtils.e("AccountLoginMessenger", "response received, success: ${event.isSuccess}")
}

private fun fillLoginParams(message: AccountLoginMessage, request: BodyRequest) {
    request.addHeader("Accept", "application/json")
    val paramsMap = HashMap<String, Any?>()
    paramsMap["login"] = message.userName
    paramsMap["password"] = message.pwd
    paramsMap["verifiable_code"] = ""
    request.json(paramsMap)
}
