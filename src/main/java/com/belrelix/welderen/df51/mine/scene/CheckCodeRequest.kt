/*
 * Verifies an emailed registration code and, on success, switches the register screen from code
 * entry to the username and password step. checkCodeReq posts the request built by
 * configureVerifyCodeRequest and branches on its Boolean result.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.extensions.hideKeyboard
import com.evtavo.baseres.R
import kotlinx.coroutines.coroutineScope
import unnamed.MiscHelpers

internal suspend fun RegistScene.checkCodeReq(emailStr: String, code: String): Unit = coroutineScope {
    val data = Post<Boolean>("") {
        configureVerifyCodeRequest(emailStr, code)
    }.await()
    if (data) {
        // If the view binding is already gone, a successful check changes nothing on screen.
        binding?.let { binding ->
            binding.tvLoginTitle.text = getString(R.string.user_name_and_password)
            binding.tvRegisterTips.visibility = View.GONE
            binding.llPsw.visibility = View.VISIBLE
            binding.btnResend.visibility = View.GONE
            binding.tvCantReceveCode.visibility = View.GONE
            binding.btnLogin.visibility = View.VISIBLE
            binding.tvPswInputTips.visibility = View.VISIBLE
            binding.pswYzmEt.visibility = View.GONE
            // The keyboard is hidden along with the code field, and then focus moves to the
            // nickname field.
            binding.pswYzmEt.hideKeyboard()
            binding.etNickName.requestFocus()
        }
    } else {
        // A false result shows a toast and leaves the code-entry views unchanged, so the user can
        // try again.
        showShortToast(R.string.app_enter_vaild_verification_code)
    }
}

private fun BodyRequest.configureVerifyCodeRequest(emailStr: String, code: String) {
    // Client settings shared with the other account requests
    setClient {
        MiscHelpers.addRetryInterceptor(2, this)
    }
    param("method", "usercenter.userinfo.verifyCode")
    param("email", emailStr)
    param("code", code)
    param("type", 1)
}
