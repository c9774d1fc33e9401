/*
 * Names the screens that MineRouterService can push onto a navigation stack.
 */
package com.evtavo.baisc.api.mine.service

enum class MineRouter {
    SCENE_SETTINGS
}
