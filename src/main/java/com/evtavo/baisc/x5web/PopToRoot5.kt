/*
 * On the main thread, pops every scene above the navigation root.
 */
package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.runMain

internal fun X5WebScene.popToRootFromContactUs8() {
    runMain {
        this.requireNavigationScene().popToRoot()
    }
}
