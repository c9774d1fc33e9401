package com.example.home_bbs_module

import android.view.View
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalBinding
import com.xiaojinzi.component.anno.SceneAnno

/**
 * First step of creating a community: its name and the equipment it is about; "next" opens
 * CreateCommunalStyleScene with both, which uploads the pictures and sends AddComunity.
 */
@SceneAnno("b.create_communal")
class CreateCommunalScene : MvvmScene<LayoutCreateCommunalBinding>() {

    companion object {
        /** A name is needed before the next step; the equipment may stay empty. */
        fun handleViewClick(scene: CreateCommunalScene, v: View) {
            val binding = scene.binding ?: return
            if (v.id != binding.createCommunalNext.id) return
            val communityName = binding.etCommunityName.text.toString().trim()
            if (communityName.isEmpty()) return
            scene.pushScene(
                CreateCommunalStyleScene.newInstance(communityName, binding.etEquipment.text.toString().trim())
            )
        }
    }

    override fun initViewModel() {}

    override fun getDataBindingConfig() = DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_create_communal)

    override fun getSceneClassName(): String {
        return "CreateCommunalScene"
    }

    override fun initData() {
        super.initData()
        binding?.createCommunalNext?.setOnClickListener { handleViewClick(this, it) }
    }
}
