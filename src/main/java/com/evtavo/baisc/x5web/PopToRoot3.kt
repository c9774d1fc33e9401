/*
 * Returns this scene's navigation stack to its root, switching to the main thread.
 */
package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.runMain

internal fun X5WebScene.popToRootFromContactUs11() {
    runMain {
        this.requireNavigationScene().popToRoot()
    }
}
