/*
 * A scene with no toolbar, no view model setup and no click handling that only inflates
 * layout_mall_a and reports its class name.
 */
package com.welderen.mall

import com.welderen.mall.databinding.LayoutMallABinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

class MallA : MvvmScene<LayoutMallABinding>() {

    override fun initViewModel() {

    }

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_mall_a)

    override fun getSceneClassName(): String = "MallA"


}
