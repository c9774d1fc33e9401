package com.belrelix.welderen.df51.mine.scene

import androidx.core.os.bundleOf
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutYouBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/**
 * Edits the "about you" text of the profile (AccountSettingsScene). Saving pops the scene with the text as its push
 * result; AccountSettingsScene sends it as the user's bio.
 */
class AboutYouScene : MvvmScene<LayoutAboutYouBinding>() {
    override fun getSceneClassName(): String = "AboutYouScene"

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_about_you)

    override fun initData() {
        super.initData()
        binding?.run {
            etAboutYou.setText(arguments?.getString(KEY_ABOUT))
            createAboutOk.setOnClickListener {
                requireNavigationScene().setResult(this@AboutYouScene, etAboutYou.text.toString())
                pop()
            }
        }
    }

    companion object {
        private const val KEY_ABOUT = "about"

        fun newInstance(about: String): AboutYouScene = AboutYouScene().apply { arguments = bundleOf(KEY_ABOUT to about) }
    }
}
