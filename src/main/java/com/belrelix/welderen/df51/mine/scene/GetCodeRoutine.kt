/*
 * Runs the get-code step of registration as a suspend routine. One request checks the e-mail, and
 * a second asks for a code only if the first returned false. A countdown then drives the resend
 * button. The countdown job is stored on scene; its callbacks switch the layout to code entry and
 * keep the resend label matched to the remaining seconds.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding
import com.drake.net.Post
import com.evtavo.baisc.extensions.countDown
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 * Checks whether the e-mail is already registered, requests a verification code
 * and starts the 60 second resend countdown.
 */
internal suspend fun CoroutineScope.getCodeRoutine(
    scene: RegistScene, loginScene: RegistScene,
    emailStr: String,
    binding: SceneRegisterBinding
) {
    val userExists = Post<Boolean>("") {
        setClient { MiscHelpers.addRetryInterceptor(2, this) }
        param("method", "usercenter.userinfo.userExists")
        param("email", emailStr)
    }.await()

    // An existing account stops here with a toast, so no code is sent and no countdown starts.
    if (userExists) {
        scene.showShortToast(R.string.the_user_already_exists)
        return
    }

    Post<String>("") {
        setClient { MiscHelpers.addRetryInterceptor(2, this) }
        param("method", "usercenter.userinfo.sendVerificationCode")
        param("email", emailStr)
        param("type", 1)
        param("deviceType", 1)
    }.await()

    // If either request throws, execution never reaches this point and the screen keeps its e-mail
    // layout.
    scene.countDownJob = loginScene.countDown(
        60, {
            // scene.binding is nullable, so the layout swap is skipped when it is null, while the
            // resend button below is updated through the binding parameter instead.
            scene.binding?.apply {
                rlAgreement.visibility = View.GONE
                tvLoginTitle.text = scene.getString(R.string.erification_code)
                tvRegisterTips.text =
                    scene.getString(R.string.verification_code_has_been_sent_to_your_email)
                tvRegisterTips.visibility = View.VISIBLE
                llEmail.visibility = View.GONE
                btnGetCode.visibility = View.GONE
                tvNoAccount.visibility = View.GONE
                tvLoginNow.visibility = View.GONE

                pswYzmEt.visibility = View.VISIBLE
                btnResend.visibility = View.VISIBLE
                tvCantReceveCode.visibility = View.VISIBLE

                pswYzmEt.requestFocus()
                pswYzmEt.performClick()

                // Short pause before clicking the code field again
                pswYzmEt.postDelayed({ pswYzmEt.performClick() }, 200)

            }
            binding.btnResend.isEnabled = false
            binding.btnResend.alpha = 0.5f
            binding.btnResend.text =
                scene.getString(R.string.resends, "60")

        },
        next = {
            binding.btnResend.text = scene.getString(R.string.resends, it.toString())
        }, end = {
            binding.btnResend.text = scene.getString(R.string.resend)
            binding.btnResend.isEnabled = true
            binding.btnResend.alpha = 1f
        }
    )

}
