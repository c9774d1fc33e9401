/*
 * Gates account cancellation behind a consent checkbox: the cancel button starts disabled and
 * unchecked, its enabled state then follows the checkbox, and tapping it pushes
 * AccountCancellationGetVerifyCodeScene. A separate notice link opens X5WebScene with a fixed URL
 * and a localized page title.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.core.os.bundleOf
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationAgreementBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R

class AccountCancellationAgreementScene : MvvmScene<SceneAccountCancellationAgreementBinding>() {
    override fun getSceneClassName(): String = "AccountCancellationAgreementScene"
    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.scene_account_cancellation_agreement)

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.account_cancellation)
        binding?.run {
            // Both are reset every time initData runs, so the button is disabled until the user
            // checks the box again.
            agreeCb.isChecked = false
            accountCancellationT.isEnabled = false
            agreeCb.setOnCheckedChangeListener { buttonView, isChecked ->
                accountCancellationT.isEnabled = isChecked
            }
            accountCancellationT.setOnClickListener {
                pushScene(AccountCancellationGetVerifyCodeScene::class.java)
            }
            accountCancellationNoticeT.setOnClickListener {
                // The URL goes under "bundle_key_url" and the title under "web_title". The title
                // is added through apply after the bundle is built.
                requireNavigationScene().push(
                    X5WebScene::class.java,
                    bundleOf(
                        "bundle_key_url" to "https://h5.example/vueh5/online/297?type=3&lang=en&appid=YOUR_APP_ID",
                    ).apply {
                        putString("web_title", requireActivity().getString(R.string.account_cancellation_notice))
                    }
                )
            }
        }
    }
}
