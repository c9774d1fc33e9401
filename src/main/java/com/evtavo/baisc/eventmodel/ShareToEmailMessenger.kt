/*
 * Shares a report link by email. The message's link, recipient, app name, title, text and nickname
 * are posted as a JSON body inside a scopeNetLife coroutine. The same message object is returned
 * through sendResult, with isSuccess set on success or errorMsg set on a response error.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.SerializationConverter

class ShareToEmailMessenger : MviDispatcher<ShareToEmailMessage>() {
    override fun onHandle(intent: ShareToEmailMessage) {
        super.onHandle(intent)
        shareToEmail(intent)
    }

    private fun shareToEmail(intent: ShareToEmailMessage) {
        scopeNetLife {
            val params = HashMap<String, String>()
            // A null fileUrl is sent as an empty link.
            params["link"] = intent.fileUrl ?: ""
            params["to"] = intent.email
            params["name"] = intent.appName
            params["title"] = intent.title
            params["msg"] = intent.msg
            params["nickname"] = intent.nickname

            val result = Post<String?>("http://api.example/api/order-confirmation", "") {
                converter = SerializationConverter()
                json(params)
            }.await()
            // Any non-null response body counts as success.
            intent.isSuccess = result != null
            sendResult(intent)
        }.catch {
            // Only a ResponseException sends a result. Other failures send nothing back from here.
            if (it is ResponseException) {
                handleError(it)
                intent.errorMsg = it.message
                sendResult(intent)
            }
        }
    }
}
