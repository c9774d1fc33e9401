/*
 * Pops the navigation stack back to its root scene on the main thread.
 */
package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.runMain

internal fun X5WebScene.popToRootFromContactUs10() {
    runMain {
        this.requireNavigationScene().popToRoot()
    }
}
