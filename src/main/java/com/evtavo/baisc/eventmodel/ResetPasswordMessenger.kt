/*
 * Turns password-reset intents into network calls: onHandle picks a branch by requestType, and
 * each branch runs its request in a lifecycle-bound scope, writes the outcome onto the same intent
 * object and hands it back through sendResult. Both the success and failure paths end in
 * sendResult, so a reply goes out either way.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.Put
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.message.success
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baseres.R
import org.json.JSONObject

class ResetPasswordMessenger :
    MviDispatcher<ResetPasswordMessage>() {

    companion object {
        private const val TAG = "ResetPasswordMessenger"
    }

    override fun onHandle(intent: ResetPasswordMessage) {
        super.onHandle(intent)
        when (intent.requestType) {
            ResetRequestType.SEND_VERIFICATION_CODE -> {
                // 处理发送验证码事件
                sendVerificationCode(intent)
            }

            ResetRequestType.RESET_PASSWORD -> {
                // 处理修改密码事件
                resetPassword(intent)
            }
        }
    }

    private fun resetPassword(intent: ResetPasswordMessage) {
        scopeLife {
            val response = Put<String>("https://api.backend.example/v2/user/retrieve-password") {
                addHeader("Accept", "application/json")
                // Phone wins over e-mail: with phone "123", only phone is sent; with an empty
                // phone, the email value is sent even if it is empty too.
                if (!TextUtils.isEmpty(intent.phone)) param("phone", intent.phone) else param("email", intent.email)
                param("verifiable_code", intent.verificationCode)
                param("password", intent.newPassword)
            }.await()
            LogUtils.e(TAG, "response: $response")
            // A non-empty "message" field in the response means the reset failed
            var errorMsg = ""
            // An empty body skips parsing and leaves errorMsg empty, so it counts as success; a
            // body without a message key also yields an empty string through orEmpty.
            if (!TextUtils.isEmpty(response)) {
                val jsonObject = JSONObject(response)
                errorMsg = jsonObject.opt("message")?.let {
                    "$it"
                }.orEmpty()
            }
            intent.apply {
                isSuccess = errorMsg.isEmpty()
                message = errorMsg
            }

            sendResult(intent)
        }.catch {
            LogUtils.e(TAG, "request errorMsg: ${it.message}")
            intent.message = BaseApplication.mContext.getString(R.string.app_reset_password_fail)
            intent.isSuccess = false
            sendResult(intent)
        }
    }

    private fun sendVerificationCode(intent: ResetPasswordMessage) {
        scopeLife {
            val response = Post<String>("https://api.backend.example/v2/verifycodes") {
                // The code goes to the phone when one is given, else to the e-mail address.
                if (!TextUtils.isEmpty(intent.phone)) param("phone", intent.phone) else param("email", intent.email)
                // The body is left to this converter instead of the manual JSON check in
                // resetPassword; an exception from the request or conversion reaches the catch
                // below.
                converter = SerializationConverter("cn.200", "message")
            }.await()
            sendResult(intent.success())
            LogUtils.e(TAG, "response: $response")
        }.catch {
            intent.failedWithMsg(it)
            sendResult(intent)
        }
    }
}
