package com.evtavo

import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity

/** The diagnosis module's own launcher: hosts MainScene (the grid of the vehicle software on the phone). */
class MainActivity : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = MainScene::class.java
    override fun supportRestore() = false
}
