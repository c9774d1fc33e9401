/*
 * Declares a router that pushes a MineRouter screen onto a given NavigationScene.
 */
package com.evtavo.baisc.api.mine.service

import com.bytedance.scene.navigation.NavigationScene

interface MineRouterService {
    fun push(navigationScene: NavigationScene, url: MineRouter)
}
