// Stand-in for the bytedance Scene library's Kotlin helpers (com.bytedance.scene.ktx), which no registry serves.
@file:JvmName("GroupSceneExtensions")

package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

/** Puts [scene] into [containerId] under [tag] in place of the children already in that container. */
fun GroupScene.replace(containerId: Int, scene: Scene, tag: String) = replace(containerId, scene, tag)

/** Removes the child scene with [tag], if there is one. */
fun GroupScene.remove(tag: String) {
    findSceneByTag<Scene>(tag)?.let { remove(it) }
}

/** Adds [scene] into [containerId] under [tag], hidden. */
fun GroupScene.addAndHide(containerId: Int, scene: Scene, tag: String) {
    add(containerId, scene, tag)
    hide(scene)
}
