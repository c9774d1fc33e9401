package com.xiaojinzi.component.impl

import androidx.annotation.UiThread

/**
 * Scene 的生命周期,业务模块上层会通过此生命周期将它的 Scene 注册
 */
@UiThread
interface IModuleSceneLifecycle {

    /**
     * 将此模块的 Scene 在这里进行注册
     */
    fun initScene()

    /**
     * 逆向注销
     * 只是意味着将此模块的 Scene 转为不可用的状态.
     */
    fun destroyScene()

}
