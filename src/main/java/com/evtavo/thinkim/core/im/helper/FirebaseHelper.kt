/*
 * Connects Firebase Cloud Messaging to the client. It fetches the device token and, once a token
 * arrives, subscribes to each configured topic. It also maps background push extras to a target id
 * for the caller. handleBackgroundPushMessage is independent and reads only the Bundle.
 */
package com.evtavo.thinkim.core.im.helper

import android.os.Bundle
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.elvishew.xlog.XLog
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.evtavo.thinkim.core.im.ThinkClient

object FirebaseHelper {

    fun registerToken(
        callback: ((Int, String) -> Unit)
    ) {
        // The listener fires asynchronously. The callback gets 1 and the token on success, or -1
        // and an empty string on failure. A successful task with a null token invokes neither.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                XLog.e("firebase gettoken success ${it.result}")
                val token = it.result
                if (token != null) {
                    callback.invoke(1, token)
                    // Topics from the ThinkClient options are subscribed only after a non-null
                    // token was reported. An empty list subscribes none.
                    for (theme: String in ThinkClient.instance.options.themes) {
                        XLog.e("firebase theme = $theme")
                        registerTheme(theme)
                    }
                }
            } else {
                callback.invoke(-1, "")
                XLog.e("firebase gettoken error${it.exception}")
            }
        }
    }

    fun registerTheme(
        theme: String
    ) {
        // The subscription outcome is only logged, and callers get no result.
        Firebase.messaging.subscribeToTopic(theme).addOnCompleteListener {
            if (it.isSuccessful) {
                XLog.e("注册firebase消息主题成功")
            } else {
                XLog.e("注册firebase消息主题失败${it.exception}")
            }
        }
    }

    fun handleBackgroundPushMessage(
        bundle: Bundle,
        callback: ((targetId: String) -> Unit),
        otherCallback: (() -> Unit)
    ) {
        val type = bundle.getString("type")
        val data = bundle.getString("data")
        // With no "type", neither callback runs. A service message yields a fixed target id, and a
        // private message yields the sender "id" from the JSON "data" string. Any other type calls
        // otherCallback.
        if (type != null) {
            if (type == "im-service-message") {
                callback.invoke("10086")
            } else if (type == "im-private-message") {
                val dataMap =
                    NetRequestHelper.fromJson(data, MutableMap::class.java)
                // If the key is absent, toString on null passes the text "null" to the callback.
                val sender = dataMap["id"].toString()
                val senderName: String = dataMap["nick_name"].toString()
                val content: String = dataMap["content"].toString()
                callback.invoke(sender)
            } else {
                otherCallback.invoke()
            }
        }
    }
}
