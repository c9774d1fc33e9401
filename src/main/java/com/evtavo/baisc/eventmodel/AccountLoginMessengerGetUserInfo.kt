/*
 * Fetches the user profile for an access token inside a coroutine and reports the outcome by
 * passing the same message object to sendResult. With no network connection it fails at once.
 * Otherwise, a non-empty "message" field in the JSON reply marks failure. When that field is
 * absent, the profile fields are read, stored through saveUserCommonInfo, and success is sent.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Get
import com.evtavo.baisc.http.converter.SerializationConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

fun AccountLoginMessenger.getUserInfo(scope: CoroutineScope, intent: AccountLoginUserInfoMessage) {
    scope.launch {
        if (!NetworkUtils.isConnected()) {
            intent.isSuccess = false
            sendResult(intent)
            return@launch
        }
        val resultString = Get<String>("https://api.vehicle-service.example/v2/user") {
            setConverter(SerializationConverter())
            param("token", intent.accessToken)
        }.await()
        val obj = JSONObject(resultString)
        // opt returns null for a missing key, so an absent "message" becomes "" and leads to the
        // success branch.
        val message = obj.opt("message") ?: ""
        if (!TextUtils.isEmpty(message.toString())) {
            intent.message = message.toString()
            intent.isSuccess = false
            sendResult(intent)
        } else {
            // Each missing field falls back to ""; a JSON null stringifies as "null" and is stored
            // as that text.
            val userId = (obj.opt("id") ?: "").toString()
            val userName = (obj.opt("name") ?: "").toString()
            val email = (obj.opt("email") ?: "").toString()
            val phone = (obj.opt("phone") ?: "").toString()
            val sex = (obj.opt("sex") ?: "").toString()
            var avatarUrl = ""
            val avatar = (obj.opt("avatar") ?: "").toString()
            // Both an absent avatar ("") and a JSON null ("null") leave avatarUrl empty; any other
            // value must be an object holding a "url" string.
            if ("null" != avatar && !TextUtils.isEmpty(avatar)) {
                val rootArray = obj.getJSONObject("avatar")
                val data: JSONObject = rootArray
                avatarUrl = data.getString("url")
            }
            saveUserCommonInfo(userId, userName, email, phone, sex, avatarUrl)
            intent.isSuccess = true
            sendResult(intent)
        }
        // Logs only on the connected path, after the result has already been sent.
        LogUtils.e("AccountLoginMessenger", "response: $resultString")
    }
}
