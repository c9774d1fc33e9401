package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import kotlinx.coroutines.delay

// Waits briefly before removing this scene from the navigation stack
internal suspend fun X5WebScene.removePublishSceneAfterDelay() {
    // If the coroutine is cancelled during this delay, the scene is not removed.
    delay(200L)
    this.requireNavigationScene().remove(this@removePublishSceneAfterDelay)
}
