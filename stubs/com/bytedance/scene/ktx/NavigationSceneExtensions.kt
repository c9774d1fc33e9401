// Stand-in for the bytedance Scene library's Kotlin helpers (com.bytedance.scene.ktx), which no registry serves.
@file:JvmName("NavigationSceneExtensions")

package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/** The NavigationScene [scene] lives in, or null when it is not in one. */
fun getNavigationScene(scene: Scene): NavigationScene? = scene.getNavigationScene()

fun Scene.requireNavigationScene(): NavigationScene = requireNavigationScene()

val Scene.navigationScene: NavigationScene?
    @JvmName("navigationSceneOf") get() = getNavigationScene()
