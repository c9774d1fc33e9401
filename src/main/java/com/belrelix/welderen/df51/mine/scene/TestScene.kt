/*
 * Shows the test_scene layout with the toolbar titled by the shared about-us string. It creates no
 * view model and adds nothing to the base class's data and event setup.
 */
package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutSceneBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseRs

class TestScene : MvvmScene<LayoutAboutSceneBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.test_scene)

    override fun initViewModel() {

    }

    /**
     * The name is a fixed literal, so renaming the class leaves it unchanged.
     */
    override fun getSceneClassName(): String {
        return "TestScene"
    }

    override fun initData() {
        super.initData()

        toolbar.setTitle(BaseRs.string.about_us)
    }

    override fun initEvent() {
        super.initEvent()

    }
}
