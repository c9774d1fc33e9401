/*
 * Handles ADAS messages by making one of two signed HTTP GET calls: one fetches ADAS key data for
 * a serial number, the other activates a card with a serial and password. Each call runs in
 * scopeLife, reads the JSON "code" field, and writes the outcome back onto the same message
 * object. sendResult is then called from both the success and error paths. The cc and gtoken
 * values come from the UserInfoConfig held in user.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.drake.net.Get
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.baseres.R
import org.json.JSONObject

class ADASDataMessenger : MviDispatcher<ADASMessage>() {
    var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)

    override fun onHandle(intent: ADASMessage) {
        super.onHandle(intent)
        // Any action type other than GET_ADAS_FILE is handled as an activation request.
        if (intent.actionType == ADASMessage.ActionType.GET_ADAS_FILE) {
            getAdasFile(intent)
            return
        }
        activateAdas(intent)
    }

    private fun activateAdas(
        intent: ADASMessage
    ) {
        scopeLife {
            val result = Get<String>("https://apicloud.vendor.example/api/api/zyOnline/adasCardReg") {
                param("cc", user.cc().get())
                param("flag", "1")
                param("serialNo", intent.sn)
                param("cardPasw", intent.pwd)
                // The sign is the MD5 of the password, a literal "1" matching the flag, the serial
                // and the token, joined with no separators; for example, pwd "ab", sn "X9" and
                // token "t" give "ab1X9t".
                param("sign", MD5Utils.encrypt("${intent.pwd}1${intent.sn}${user.gtoken().get()}"))
            }.await()
            val code = JSONObject(result).optString("code")
            if (code == "0") {
                intent.isActivated = true
            } else {
                intent.isActivated = false
                // optString returns "" when the field is missing, and toInt then throws; that
                // exception is caught below, so the sign-error prompt is reported.
                intent.activateMsg = activateFailPrompt(code.toInt())
            }
            sendResult(intent)
        }.catch {
            intent.isActivated = false
            intent.activateMsg = activateFailPrompt(REP_RET_CODE_SIGN_ERROR)
            sendResult(intent)
        }
    }

    /**
     * Maps a server code to a string resource id; codes without a branch get the generic
     * activation error.
     */
    private fun activateFailPrompt(code: Int): Int {
        return when (code) {
            REP_RET_CODE_SN_INVAILD -> R.string.adas_activation_error601
            REP_RET_CODE_ALREADY_BIND -> R.string.adas_activation_error600
            REP_RET_CODE_PSWD_ERROR -> R.string.adas_activation_error602
            REP_RET_CODE_SN_NO_BIND_ERROR -> R.string.adas_activation_error603
            REP_RET_CODE_SN_UN_PIPEI_ERROR -> R.string.adas_activation_error604
            REP_RET_CODE_FAIL_BIND -> R.string.adas_activation_error605
            REP_RET_CODE_FAIL_ARITH_LOAD -> R.string.adas_activation_error606
            REP_RET_CODE_SIGN_ERROR -> R.string.mine_adas_bind_failure_sign_err
            else -> R.string.adas_activation_error
        }
    }

    private fun getAdasFile(
        intent: ADASMessage
    ) {
        scopeLife {
            val result = Get<String>("https://apicloud.vendor.example/api/api/zyOnline/getAdasKeyBySn") {
                param("cc", user.cc().get())
                param("serialNo", intent.sn)
                // Unlike activation, this sign covers only the serial and the token.
                param("sign", MD5Utils.encrypt("${intent.sn}${user.gtoken().get()}"))
            }.await()
            val json = JSONObject(result)
            if (json.optString("code") == "0") {
                // The data string is stored as returned; it is set to null on a non-zero code or
                // an exception.
                intent.adasFileData = json.optString("data")
            } else {
                intent.adasFileData = null
            }
            sendResult(intent)
        }.catch {
            intent.adasFileData = null
            sendResult(intent)
        }
    }

    companion object {

        // --------- ADAS 激活返回码 ---------
        private const val REP_RET_CODE_SIGN_ERROR = -1
        private const val REP_RET_CODE_SN_INVAILD = 601
        private const val REP_RET_CODE_ALREADY_BIND = 600
        private const val REP_RET_CODE_PSWD_ERROR = 602
        private const val REP_RET_CODE_SN_NO_BIND_ERROR = 603
        private const val REP_RET_CODE_SN_UN_PIPEI_ERROR = 604
        private const val REP_RET_CODE_FAIL_BIND = 605
        private const val REP_RET_CODE_FAIL_ARITH_LOAD = 606
        /**
         * Codes 607 and 608 have no branch in activateFailPrompt and show the generic message.
         */
        private const val REP_RET_CODE_FAIL_ARITH_EXCUTE = 607
        private const val REP_RET_CODE_FAIL_SN_NOT_SUPPORT = 608

    }
}
