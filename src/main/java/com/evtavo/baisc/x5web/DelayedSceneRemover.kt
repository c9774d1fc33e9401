package com.evtavo.baisc.x5web

import com.bytedance.scene.ktx.requireNavigationScene
import kotlinx.coroutines.delay

// Waits briefly before removing this scene from the navigation stack
internal suspend fun X5WebScene.removeSceneAfterDelay() {
    // The delay can be cancelled; if the caller is cancelled here, the scene stays.
    delay(200L)
    this.requireNavigationScene().remove(this@removeSceneAfterDelay)
}
