/*
 * Shows an "Email verification" screen whose send button posts SendVerifyCodeByEmail with a fixed
 * email argument and the value 1 through a scene-scoped MineMessenger. initEvent subscribes to the
 * messenger's output, ignores every type except VerifyCodeBean, and logs the interval carried in
 * that response's data.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.util.Log
import android.view.View
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.belrelix.welderen.df51.mine.databinding.LayoutMineEmailVerificationBinding
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/**
 *
 * @Description:    邮箱验证
 */
class MineEmailVerificationScene : MvvmScene<LayoutMineEmailVerificationBinding>() {

    private var mineMessenger: MineMessenger? = null


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mine_email_verification)
    }

    override fun initViewModel() {
        // The click handler and the output subscription both use this reference, and each does
        // nothing while it is null.
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle("Email verification")
        binding?.tvSend?.setOnClickListener {
            mineMessenger?.input(
                SendVerifyCodeByEmail("someone@mail.example", 1)
            )
        }
    }

    override fun initEvent() {
        super.initEvent()
        mineMessenger?.output(this) {
            if (it !is VerifyCodeBean) return@output
            // The interval is written at error level under the tag "verifyCode".
            Log.e("verifyCode", (it as VerifyCodeBean).data.interval.toString())
        }
    }

    override fun getSceneClassName(): String {
        return "MineEmailVerificationScene"
    }
}
