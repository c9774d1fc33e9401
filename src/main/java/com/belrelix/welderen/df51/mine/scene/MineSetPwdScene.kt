/*
 * Lets the user set a new password after email verification: it shows the email passed in its
 * arguments and takes the new password twice. A match that passes the format check is sent with
 * the email and verification code to the scene-scoped MineMessenger as a ForgetPassword request.
 * The messenger's output callback, registered in initEvent, reads the JSON reply and either shows
 * a success dialog that returns to the navigation root or toasts the server message. Two eye icons
 * switch each field between masked and visible text, and toolbar back also removes earlier
 * verification scenes from the stack.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.databinding.LayoutSetPwdBinding
import com.belrelix.welderen.df51.mine.scene.message.ForgetPassword
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import org.json.JSONObject

class MineSetPwdScene : MvvmScene<LayoutSetPwdBinding>() {
    /**
     * Created in initViewModel; input sends requests and output delivers replies. Until it is set,
     * the safe-call uses do nothing.
     */
    private var mineMessenger: MineMessenger? = null
    /**
     * Visibility state of the first field: 0 is masked, 1 is visible. The value is also the eye
     * icon's image level.
     */
    private var curSeeLevel1 = 0
    /**
     * Same 0/1 visibility state for the confirmation field and its eye icon.
     */
    private var curSeeLevel2 = 0
    private var type = 0
    private var email = ""
    private var verifiableCode = ""
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_set_pwd)
    }

    override fun getSceneClassName(): String {
        return "MineSetPwdScene"
    }

    /**
     * Both email and verifiable_code are required arguments, because a missing key makes the !!
     * throw when the scene starts.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        email = bundle.getString("email")!!
        type = bundle.getInt("type")
        verifiableCode = bundle.getString("verifiable_code")!!
    }

    override fun initEvent() {
        super.initEvent()
        // The reply is parsed as a JSON string, and code 0 means success. For example {"code":0}
        // opens the dialog, while {"code":5,"message":"x"} toasts "x". optInt also yields 0 when
        // the reply has no code field.
        this.mineMessenger?.output(this) {
            // Closes the loading indicator opened by the submit click, whatever the outcome.
            hideLoading()
            val jsonObject = JSONObject(it as String)
            val code = jsonObject.optInt("code")
            val message = jsonObject.optString("message")
            if (code == 0) {
                // The cancel button is hidden, so OK is the only way out; it dismisses the dialog
                // and pops to the navigation root.
                showXpopup(
                    CenterCustomDialog(requireActivity()).setTitle(
                        R.string.baisc_common_title_tips
                    ).setMsg(resources.getString(R.string.password_changed_successfully))
                        .setCancelVisible(false).setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                v.dismiss()
                                requireNavigationScene().popToRoot()
                            }
                        }), false
                )
            } else ToastUtils.showShort(message)
        }
    }

    override fun initViewModel() {
        this.mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    /**
     * Removes the verification-code and reset-password scenes before popping, so back does not
     * land on those earlier steps.
     */
    override fun onToolbarBack() {
        for (scene in requireNavigationScene().sceneList) {
            if (scene is AccountCancellationGetVerifyCodeScene || scene is MineResetPwdScene) {
                requireNavigationScene().remove(scene)
            }
        }
        pop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(resources.getString(R.string.set_password))
        binding?.let {
            it.tvCurrentEmail.text = email
            // The equality check runs before the format check. Only matching, valid input shows
            // loading and sends the request; the reply handler hides the loading.
            it.createConfirmNext.setOnClickListener { _ ->
                val password = it.etInputPwd.text.toString()
                val newPassword = it.etInputPwdAgain.text.toString()
                if (password != newPassword) {
                    showShortToast("Inconsistency in passwords entered twice")
                } else {
                    if (isPasswordValid(password)) {
                        showLoading()
                        mineMessenger?.input(ForgetPassword(email, verifiableCode,password))
                    } else {
                        showShortToast("Illegal passwords")
                    }

                }
            }

            // Each tap flips the level, for example 0 to 1, which makes the text visible and
            // switches the icon to level 1; the next tap masks it again.
            it.ivSee1.setOnClickListener { _ ->
                if (curSeeLevel1 == 0) {
                    curSeeLevel1 = 1
                    it.etInputPwd.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                } else {
                    curSeeLevel1 = 0
                    it.etInputPwd.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                }
                // Reapplies sans-serif because changing the inputType to a password variation can
                // change the field's typeface.
                it.etInputPwd.typeface = Typeface.SANS_SERIF
                it.ivSee1.setImageLevel(curSeeLevel1)
                // Moves the cursor back to the end of the text after the input type change.
                it.etInputPwd.setSelection(it.etInputPwd.length())
            }
            it.ivSee2.setOnClickListener { _ ->
                if (curSeeLevel2 == 0) {
                    curSeeLevel2 = 1
                    it.etInputPwdAgain.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                } else {
                    curSeeLevel2 = 0
                    it.etInputPwdAgain.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                }
                it.etInputPwdAgain.typeface = Typeface.SANS_SERIF
                it.ivSee2.setImageLevel(curSeeLevel2)
                it.etInputPwdAgain.setSelection(it.etInputPwdAgain.length())
            }
        }
    }

    /**
     * The whole string must be 8 to 20 characters drawn from letters, digits and the listed
     * symbols. For example "abc12345" passes, "abc1234" fails at 7 characters, and "abcd 1234"
     * fails on the space.
     */
    fun isPasswordValid(password: String): Boolean {
        val regex = "^[A-Za-z0-9!@#￥%……*.()]{8,20}$".toRegex()
        return regex.matches(password)
    }

}
