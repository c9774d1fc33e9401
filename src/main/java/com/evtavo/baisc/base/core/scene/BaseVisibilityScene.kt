package com.evtavo.baisc.base.core.scene

import com.bytedance.scene.group.UserVisibleHintGroupScene

/**
 * A group scene told of its visibility (onVisibleChanged); subclasses wire their views in
 * initEvent and load their data in initData.
 */
abstract class BaseVisibilityScene : UserVisibleHintGroupScene() {
    open fun initEvent() {}

    open fun initData() {}
}
