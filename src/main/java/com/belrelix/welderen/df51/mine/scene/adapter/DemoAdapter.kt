/*
 * Registers a single BRV view type for DemoAdapterBean models, backed by scene_demo_adapter. On
 * each bind it passes the model to the layout's data-binding variable bean, so the layout renders
 * the fields itself.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneDemoAdapterBinding
import com.belrelix.welderen.df51.mine.scene.message.DemoAdapterBean
import com.drake.brv.BindingAdapter
import com.evtavo.tt.diagnosebases.BR

class DemoAdapter() : BindingAdapter() {
    init {
        addType<DemoAdapterBean>(R.layout.scene_demo_adapter)
        onBind {
            val toolBean: DemoAdapterBean = getModel()
            val binding = getBinding<SceneDemoAdapterBinding>()
            binding.setVariable(BR.bean, toolBean)
        }
    }


}
