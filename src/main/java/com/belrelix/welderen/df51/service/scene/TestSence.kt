/*
 * Registers a minimal scene under the key "test_scene" that inflates layout_test through data
 * binding and reports "TestScene" as its class name.
 */
package com.belrelix.welderen.df51.service.scene

import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutTestBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("test_scene")
class TestSence: MvvmScene<LayoutTestBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_test)
    }

    override fun getSceneClassName(): String {
        return "TestScene"
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Left empty, so the scene sets up no view model.
     */
    override fun initViewModel() {

    }

}
