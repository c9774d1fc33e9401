/*
 * Runs the forgotten-password flow. getCode checks the typed e-mail and asks the server whether an
 * account exists for it. If one does, getCode has a type-2 code sent, and its countdown replaces
 * the e-mail form with the code field and a resend button. When the code field reports a complete
 * entry, checkCodeReq verifies the code with the same type. On success it pushes ChangePswScene
 * with the e-mail, the code and fromForgetPswScene.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.countDown
import kotlinx.coroutines.Job
import unnamed.MiscHelpers
import com.evtavo.baseres.R as baseR

/**
 * Forgotten password: a verification code is sent to the e-mail of an existing account; once the
 * server confirms the code, the password page opens in forget mode with the e-mail and the code.
 */
class ForgetPswScene : MvvmScene<SceneForgetPswBinding>() {
    /**
     * The running countdown. A later getCode call, from btnResend, cancels it before starting a
     * new one. It is null until the first code is sent.
     */
    private var countDownJob: Job? = null

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_forget_psw)

    override fun initViewModel() {
    }

    override fun getSceneClassName(): String = "ForgetPswScene"

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            ivBack.setOnClickListener { pop() }
            ivClean.setOnClickListener { etEmail.setText("") }
            btnGetCode.setOnClickListener { getCode() }
            btnResend.setOnClickListener { getCode() }
            // Verification starts only on a complete entry, and each complete entry sends its own
            // request. The e-mail is read from etEmail at that moment rather than kept from
            // getCode.
            pswYzmEt.setOnTextChangeListener { code, isComplete ->
                if (isComplete) checkCodeReq(etEmail.text.toString().trim(), code)
            }
        }
    }

    private fun getCode() {
        // Captures the binding once so the coroutine below keeps the same non-null views. Without
        // a binding the click does nothing.
        val binding = binding ?: return
        val email = binding.etEmail.text.toString().trim()
        // An address that fails RegexUtils.isEmail, including an empty field, stops here with a
        // toast and no request.
        if (!RegexUtils.isEmail(email)) {
            showShortToast(baseR.string.please_enter_email_address)
            return
        }
        scopeNetLife {
            val userExists = Post<Boolean>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "usercenter.userinfo.userExists")
                param("email", email)
            }.await()
            // Only an existing account can reset its password.
            if (!userExists) {
                binding.tvErrMsg.text = getString(baseR.string.login_failed)
                binding.tvErrMsg.visibility = View.VISIBLE
                return@scopeNetLife
            }
            // The reply is awaited so that the countdown starts only after the send call has
            // completed; its text is not read. Type 2 matches the type checkCodeReq sends to
            // verifyCode.
            Post<String>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "usercenter.userinfo.sendVerificationCode")
                param("email", email)
                param("type", 2)
                param("deviceType", 1)
            }.await()
            countDownJob?.cancel()
            // start hides the e-mail row and get-code button, and shows the code field with resend
            // disabled. next writes each countdown value into the resend label. end restores the
            // plain label and re-enables the button.
            countDownJob = countDown(60, start = {
                binding.tvErrMsg.visibility = View.GONE
                binding.llEmail.visibility = View.GONE
                binding.btnGetCode.visibility = View.GONE
                binding.tvRegisterTips.text = getString(baseR.string.verification_code_has_been_sent_to_your_email)
                binding.tvRegisterTips.visibility = View.VISIBLE
                binding.pswYzmEt.visibility = View.VISIBLE
                binding.btnResend.visibility = View.VISIBLE
                binding.btnResend.isEnabled = false
                binding.pswYzmEt.requestFocus()
            }, next = {
                binding.btnResend.text = getString(baseR.string.resends, it.toString())
            }, end = {
                binding.btnResend.text = getString(baseR.string.resend)
                binding.btnResend.isEnabled = true
            })
        }
    }

    private fun checkCodeReq(email: String, code: String) {
        scopeNetLife {
            val valid = Post<Boolean>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "usercenter.userinfo.verifyCode")
                param("email", email)
                param("code", code)
                param("type", 2)
            }.await()
            // A false reply leaves the user on the code field with a toast. The code can then be
            // retyped without a new send.
            if (valid) {
                pushScene(ChangePswScene::class.java, Bundle().apply {
                    putString("email", email)
                    putString("code", code)
                    putInt("type", ChangePswScene.fromForgetPswScene)
                })
            } else {
                showShortToast(baseR.string.app_enter_vaild_verification_code)
            }
        }
    }
}
