/*
 * Shows the account-security screen: it requests the user's info on creation, fills in the email
 * once the reply arrives, and routes to password reset, account cancellation and the
 * blocked-account list. Requests go in through MineMessenger.input and replies come back through
 * the output observer registered in initEvent, so the messenger must be obtained in initViewModel
 * before either is used.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.belrelix.welderen.df51.mine.databinding.LayoutAccountSecitiryBinding
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.THINK_H5_HOST
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.x5web.X5WebScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("m_ACCOUNT_SECUTIRY")
class AccountSecutiryScene : MvvmScene<LayoutAccountSecitiryBinding>() {
    /**
     * Null until initViewModel assigns it; every use goes through a safe call, so anything run
     * before that is silently skipped.
     */
    private var mineMessenger: MineMessenger? = null
    override
    fun getSceneClassName() = "AccountSecutiryScene"

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_account_secitiry)

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        // Any reply clears the loading indicator shown in onViewCreated; only a UserInfoBean also
        // fills in the email.
        mineMessenger?.output(this, {
            if (it is UserInfoBean){
                hideLoading()
                binding?.tvEmail?.text = it.email
            }else{
                hideLoading()
            }
        })
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTitle(resources.getString(com.evtavo.baseres.R.string.mine_account_security))
        binding?.apply {
            showLoading()
            // The result of this request arrives in the observer set up in initEvent.
            mineMessenger?.let { it.input(GetUserInfo()) }
            llPassword.setOnClickListener {
                val bundle = Bundle()
                // Sends whatever the email field shows at click time, so before the user info
                // arrives it is the layout's initial text.
                bundle.putString("email", tvEmail.text.toString())
                pushScene(MineResetPwdScene::class.java, bundle)
            }
            llAccountCancellation.setOnClickListener {
                this@AccountSecutiryScene.requireNavigationScene().push(
                    X5WebScene::class.java,
                    Bundle().apply {
                        putBoolean("need_fix_android_bug_5497", true)
                        putString("web_title", "Account Cancellation")
                        putString(
                            "bundle_key_url",
                            "${THINK_H5_HOST}vueh5/account/login?cssType=white&appid=YOUR_APP_ID"
                        )
                    })
            }
            llBlock.setOnClickListener { pushScene(BlockedAccountScene()) }
        }
    }

}
