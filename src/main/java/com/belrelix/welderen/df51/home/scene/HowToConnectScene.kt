/*
 * Registered under the route "h.HOW_TO_CONNECT", this scene shows the scene_how_to_connect layout
 * and sets only the toolbar title, with no view model setup or data loading.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.SceneHowToConnectBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("h.HOW_TO_CONNECT")
class HowToConnectScene : MvvmScene<SceneHowToConnectBinding>() {

    override fun getSceneClassName(): String = "HowToConnectScene"
    override fun initViewModel() {}

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_how_to_connect)

    /**
     * The base initData is called first, so the toolbar is ready before its title is set.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.connection_description)
    }

}
