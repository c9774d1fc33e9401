/*
 * Shows a fixed, read-only email address and, when the reset button is tapped, asks the messenger
 * to send a verification code to it. The address comes from the required "email" argument. After
 * validation the request goes out as SendVerifyCodeByEmail with type 3 while a loading indicator
 * is shown. initEvent listens for the VerifyCodeBean reply and either opens
 * AccountCancellationGetVerifyCodeScene or shows the returned message.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineResetPwdBinding
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R

class MineResetPwdScene : MvvmScene<LayoutMineResetPwdBinding>() {

    private var mineMessenger: MineMessenger? = null
    private var email: String = ""

    override fun getSceneClassName() = "MineResetPwdScene"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_mine_reset_pwd)
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The "email" argument is required: if it is missing, the !! throws.
        email = bundle.getString("email")!!
    }

    override fun initEvent() {
        mineMessenger?.output(this) {
            when (it) {
                is VerifyCodeBean -> { // 验证码发送结果
                    hideLoading()
                    // Non-null data counts as success: the next scene gets the email from the
                    // field, the reply's interval, and type 3.
                    if (it.data != null) {
                        hideLoading()
                        val bundle = Bundle()
                        bundle.putString("email", binding?.etEmail?.text.toString())
                        bundle.putInt("interval", it.data.interval)
                        bundle.putInt("type", 3)
                        pushScene(AccountCancellationGetVerifyCodeScene::class.java, bundle)
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
            }
        }
    }

    override fun isFitsSystemWindows() = false

    override fun isShowToolbar() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        // These three flags keep the prefilled address from being edited, so the code is always
        // requested for the address passed in.
        binding.etEmail.isFocusable = false
        binding.etEmail.isFocusableInTouchMode = false
        binding.etEmail.isLongClickable = false

        if (!TextUtils.isEmpty(email)) {
            binding.etEmail.setText(email)
        }

        binding.btnResetPwd.setOnClickListener {
            val etEmail = binding.etEmail.text.toString()
            // Empty or malformed text stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(etEmail) || !RegexUtils.isEmail(etEmail)) {
                ToastUtils.showShort(R.string.baseres_mine_input_email_tip)
                return@setOnClickListener
            }

            // 发送异步请求，获得验证码
            showLoading()
            mineMessenger?.input(SendVerifyCodeByEmail(etEmail, 3))
        }
        binding.ivBack.setOnClickListener {
            onToolbarBack()
        }
    }
}
