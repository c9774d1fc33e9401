/*
 * Clears the navigation stack down to its root scene on the main thread.
 */
package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.runMain

internal fun X5WebScene.popToRootFromContactUs7() {
    runMain {
        this.requireNavigationScene().popToRoot()
    }
}
