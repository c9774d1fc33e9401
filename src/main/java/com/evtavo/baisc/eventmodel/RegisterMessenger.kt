/*
 * Sends the three account requests of a registration screen (user sign-up, sign-up verification
 * code and device activation) and returns their outcome on the same RegisterMessage. onHandle
 * reads requestType and starts one lifecycle-bound coroutine. That coroutine builds form
 * parameters through a companion helper, posts them, parses the JSON reply and sets isSuccess and
 * resultMsg. It then calls sendResult. Sign-up stores the returned tokens and country code in
 * AccountUtil, and device activation later reads them back, so activation relies on an earlier
 * successful sign-up. Any exception in a request goes to a matching companion error handler, which
 * also ends in sendResult.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.exception.HttpResponseException
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.utils.AccountUtil
import com.evtavo.baseres.R
import org.json.JSONObject

/**
 * Dispatcher whose intents and results are the same RegisterMessage instance: fields are filled in
 * place and the object is sent back.
 */
class RegisterMessenger : MviDispatcher<RegisterMessage>() {

    /**
     * Runs the base handling first, then picks exactly one request path; the when covers every
     * RequestType, so a new type must be added here.
     */
    override fun onHandle(intent: RegisterMessage) {
        super.onHandle(intent)
        when (intent.requestType) {
            RequestType.REGISTER -> register(intent)
            RequestType.VERIFICATION_CODE -> sendRegisterVerificationCode(intent)
            RequestType.DEVICE_ACTIVATION -> deviceActivation(intent)
        }
    }

    private fun register(intent: RegisterMessage) {
        // The request lives in a coroutine scope tied to this dispatcher's lifecycle; exceptions
        // from the post, parsing or storing land in the catch block below.
        scopeNetLife {
            //注册用户
            val baseResponseData = Post<String>("https://api.service.example/v2/users/thinkToolReg", tag = null) {
                buildRegisterParams(intent, this)
            }.await()
            // A body that is not JSON makes JSONObject throw here, so the flow skips to
            // registerError instead of reporting a normal result.
            var responseJsonObject = JSONObject(baseResponseData)
            // opt yields null for a missing key, and the elvis operators turn the token fields
            // into "" so the emptiness checks below treat missing and empty alike.
            var errorCode = responseJsonObject.opt("code")?.toString()
            var error = responseJsonObject.opt("message")?.toString() ?: ""
            var token: String? = responseJsonObject.opt("token")?.toString() ?: ""
            var ttl = responseJsonObject.opt("ttl")?.toString()
            var refreshTtl = responseJsonObject.opt("refresh_ttl")?.toString()
            var feedLimit = responseJsonObject.opt("feed_limit")?.toString()
            var deviceToken: String? = responseJsonObject.opt("device_token")?.toString() ?: ""
            var gToken: String? = responseJsonObject.opt("goloToken")?.toString() ?: ""
            var cc: String? = responseJsonObject.opt("cc")?.toString() ?: ""

            // These are stored only when the response has no message and carries all three tokens.
            if (error.isEmpty() && !token.isNullOrEmpty() && !deviceToken.isNullOrEmpty() && !gToken.isNullOrEmpty()) {
                AccountUtil.setCC(cc!!)
                AccountUtil.token = token!!
                AccountUtil.gToken = gToken!!
                AccountUtil.dToken = deviceToken!!
            }

            // Worked case: message absent, token "a", device_token "b", goloToken "c" gives true;
            // message "bad" gives false with resultMsg "bad"; no message but an empty goloToken
            // gives false with resultMsg left unchanged.
            intent.isSuccess = if (error.isEmpty()) {
                if (token.isNullOrEmpty() || deviceToken.isNullOrEmpty() || gToken.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else {
                intent.isSuccess = false
                intent.resultMsg = error
                false
            }
            // The result goes out before the raw response is logged, so a logging failure cannot
            // block it.
            sendResult(intent)
            LogUtils.e(TAG, "response: $baseResponseData")
        }.catch { registerError(intent, this@RegisterMessenger, this, it) }
    }

    private fun sendRegisterVerificationCode(intent: RegisterMessage) {
        scopeNetLife {
            val registerCodeResponse = Post<String>("https://api.service.example/v2/verifycodes/register", tag = null) {
                buildVerificationCodeParams(intent, this)
            }.await()
            val responseJsonObject = JSONObject(registerCodeResponse)
            var error = responseJsonObject.opt("message")?.toString()
            // Only the literal message "cn.200" counts as sent; a missing or empty message, or any
            // other text, is a failure without a resultMsg.
            intent.isSuccess = if (error.isNullOrEmpty()) false else error == "cn.200"
            LogUtils.e(TAG, "response: $registerCodeResponse")
            sendResult(intent)
        }.catch { sendRegisterVerificationCodeError(intent, this@RegisterMessenger, this, it) }
    }

    private fun deviceActivation(intent: RegisterMessage) {
        scopeNetLife {
            //注册产品
            val baseResponseData = Post<String>("https://api.service.example/v2/user/registerProductForPad", tag = null) {
                buildDeviceActivationParams(intent, this)
            }.await()
            var responseJsonObject = JSONObject(baseResponseData)
            // optInt gives 0 and optString gives "" when a key is missing, so a reply without
            // "msg" fails even when the code defaults to 0.
            val errorCodeNum = responseJsonObject.optInt("code")
            var error = responseJsonObject.optString("msg")
            // Worked case: {"code":0,"msg":"success"} succeeds; {"code":655,"msg":"error"} fails
            // and resultMsg becomes the activation-code string from getErrorMsg(655).
            intent.isSuccess = !error.isNullOrEmpty() && error == "success" && errorCodeNum == 0
            if (!intent.isSuccess) {
                // 将错误码转换为错误信息
                intent.resultMsg = getErrorMsg(errorCodeNum)
            }
            sendResult(intent)
            LogUtils.e(TAG, "response: $baseResponseData")
        }.catch { deviceActivationError(intent, this@RegisterMessenger, this, it) }
    }

    /**
     * Maps an activation error code to a localized string from the application context; 656 and
     * 10005 share the vendor-code message, and any unlisted code, including 0, falls back to the
     * generic activation-failed text.
     */
    internal fun getErrorMsg(number: Int): String {
        val mContext = BaseApplication.mContext.applicationContext
        return when (number) {
            REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT -> mContext.getString(R.string.mine_connector_product_notexists)
            REQ_ACTIVATE_CONNECTOR_ERROR_HM_MODEL -> return mContext.getString(R.string.mine_activite_connector_failure_hd_model)
            REQ_ACTIVATE_CONNECTOR_ERROR_SERVER -> return mContext.getString(R.string.mine_server_error)
            REQ_ACTIVATE_CONNECTOR_ERROR_INVITATION_CODE -> return mContext.getString(R.string.mine_error_invitation_code)
            REQ_ACTIVATE_CONNECTOR_ERROR_AREA_LIMIT, REQ_ACTIVATE_CONNECTOR_ERROR_VENDOR_CODE_INCORRECT -> return mContext.getString(R.string.mine_vendor_code_incorrect)
            REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES -> return mContext.getString(R.string.mine_connector_no_sales_record)
            REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED -> return mContext.getString(R.string.mine_connector_registered)
            REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT -> return mContext.getString(R.string.mine_connector_vercode_error)
            REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER -> return mContext.getString(R.string.mine_connector_registered_by_others)
            REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE -> return mContext.getString(R.string.mine_connector_config_null)
            else -> mContext.getString(R.string.mine_serial_active_fail)
        }
    }


    companion object {

        private const val TAG = "RegisterMessenger"
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_HM_MODEL = 851
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_SERVER = 500
        // Serial Number is invalid.    Check the serial number
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT = 405
        //The product activation code is wrong
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT = 655
        // The invided code is wrong.
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_INVITATION_CODE = 8001

        //The vendor code is wrong.
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_VENDOR_CODE_INCORRECT = 656

        //There is no sales record about this product.
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES = 650

        // The product has been registered
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED = 651

        //  Registered by other user
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER = 659

        // Void Product Configuration
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE = 660
        /**
         * Has no string of its own and reports the vendor-code message in getErrorMsg.
         */
        private const val REQ_ACTIVATE_CONNECTOR_ERROR_AREA_LIMIT = 10005

        /**
         * 构建输入手机号或邮箱获取验证码Post请求携带参数
         */
        internal fun buildVerificationCodeParams(intent: RegisterMessage, requestBody: BodyRequest) {
            // Phone takes precedence: the email is sent only when phoneNumber is null or empty,
            // and exactly one of the two keys is added.
            if (!TextUtils.isEmpty(intent.phoneNumber)) {
                requestBody.param("phone", intent.phoneNumber)
            } else {
                requestBody.param("email"

                                  , intent.email)
            }
        }

        /**
         * 手机号或邮箱注册请求携带参数
         */
        internal fun buildRegisterParams(intent: RegisterMessage, requestBody: BodyRequest) {
            // The verifiable_type value has to match the chosen channel ("sms" with a phone,
            // "mail" with an email), while the same verifiable_code field carries the code for
            // both.
            if (!TextUtils.isEmpty(intent.phoneNumber)) {
                requestBody.param("phone"

                                  , intent.phoneNumber)
                requestBody.param(
                    "verifiable_type"
                                  , "sms")
            } else {
                requestBody.param("email"

                                  , intent.email)
                requestBody.param(
                    "verifiable_type"
                                  , "mail")
            }
            requestBody.param("name"

                                  , intent.userName)
            requestBody.param("password"

                                  , intent.password)
            requestBody.param("verifiable_code"

                                  , intent.verificationCode)
        }

        /**
         * Combines the device fields from the intent with account state read from AccountUtil when
         * the request is built; without a prior successful sign-up, those token and CC fields
         * carry whatever AccountUtil holds.
         */
        private fun buildDeviceActivationParams(
            intent: RegisterMessage,
            requestBody: BodyRequest
        ) {
            requestBody.param("serialNo"

                                  , intent.serialNo)
            requestBody.param(
                "password", intent.deviceActiveCode
            )
            requestBody.param("venderCode", "86X")
            requestBody.param("lat", intent.latitude)
            requestBody.param("lon", intent.longitude)
            // The same CC value is sent twice, under "cc" and "golo_cc".
            requestBody.param("cc", AccountUtil.getCC())
            requestBody.param("token", AccountUtil.token)
            requestBody.param("goloToken", AccountUtil.gToken)
            requestBody.param("golo_cc", AccountUtil.getCC())
            requestBody.param(
                "client_type", "1"
            )
            requestBody.param(
                "device_type", "2"
            )
        }

        /**
         * Only an HTTP error response yields a resultMsg, taken from the body's "message"; other
         * exceptions leave resultMsg as it was before the request.
         */
        private fun registerError(
            registerMessage: RegisterMessage,
            registerMessenger: RegisterMessenger,
            scope: AndroidScope,
            throwable: Throwable
        ) {
            LogUtils.e(TAG, "request error: " + throwable.message)
            if (throwable is HttpResponseException){
                // A missing or non-JSON error body becomes a null object instead of throwing, so
                // resultMsg ends up "".
                val responseJsonObject = runCatching { JSONObject(throwable.response.body?.string() ?: "") }.getOrNull()
                val error = responseJsonObject?.optString("message") ?: ""
                registerMessage.resultMsg = error
            }
            registerMessage.isSuccess = false
            registerMessenger.sendResult(registerMessage)
        }

        private fun deviceActivationError(
            registerMessage: RegisterMessage,
            registerMessenger: RegisterMessenger,
            scope: AndroidScope,
            throwable: Throwable
        ) {
            // Unlike the sign-up handler, this never reads the error body, so a failed activation
            // request carries no resultMsg from the server.
            LogUtils.e(TAG, "request data fail: " + throwable.message)
            registerMessage.isSuccess = false
            registerMessenger.sendResult(registerMessage)
        }

        private fun sendRegisterVerificationCodeError(
            registerMessage: RegisterMessage,
            registerMessenger: RegisterMessenger,
            scope: AndroidScope,
            throwable: Throwable
        ) {
            LogUtils.e(TAG, "sendRegisterVerificationCode request error: " + throwable.message)
            // Delegates the failure marking to failedWithMsg, which receives the throwable, and
            // sends the message it returns.
            registerMessenger.sendResult(registerMessage.failedWithMsg(throwable))
        }

    }

}
