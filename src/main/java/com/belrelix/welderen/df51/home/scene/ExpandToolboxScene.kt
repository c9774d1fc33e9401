/*
 * Toolbox screen with two rows, each starting a separate activity: the TPMS row opens
 * NewMainActivity and the battery-test row opens HomeActivity.
 */
package com.belrelix.welderen.df51.home.scene

import android.content.Intent
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.SceneExpandBoxBinding
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baselib.ui.activity.HomeActivity

class ExpandToolboxScene : MvvmScene<SceneExpandBoxBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_expand_box)
    override fun getSceneClassName(): String = "ExpandToolboxScene"
    override fun initViewModel() {  }
    /**
     * The toolbar title and both click listeners are set here, after the base initData has run.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.toolbox)
        binding?.apply {
            llTpms.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(),NewMainActivity::class.java))
            }
            llBatteryTest.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(),HomeActivity::class.java))
            }
        }
    }
}
