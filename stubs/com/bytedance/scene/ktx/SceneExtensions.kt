// Stand-in for the bytedance Scene library's Kotlin helpers (com.bytedance.scene.ktx), which no registry serves.
@file:JvmName("SceneExtensions")

package com.bytedance.scene.ktx

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.bytedance.scene.Scene
import com.bytedance.scene.State
import java.util.concurrent.atomic.AtomicInteger

private val mainHandler = Handler(Looper.getMainLooper())
private val resultKeys = AtomicInteger()

/** True once the scene has been destroyed (or before it was created). */
fun Scene.isDestroyed(): Boolean = state == State.NONE

val Scene.isDestroyed: Boolean
    @JvmName("isDestroyedOf") get() = state == State.NONE

/** Runs [action] on the main thread after [delayMillis], unless the scene is destroyed by then. */
fun Scene.postDelayed(action: () -> Unit, delayMillis: Long) {
    mainHandler.postDelayed({ if (state != State.NONE) action() }, delayMillis)
}

/** Starts [intent] from the scene's activity; [resultCallback] gets the result code and data when it comes back. */
fun Scene.startActivityForResult(intent: Intent, requestCode: Int, resultCallback: (Int, Intent?) -> Unit) {
    val registry = (requireActivity() as ComponentActivity).activityResultRegistry
    val key = "scene_result_${requestCode}_${resultKeys.incrementAndGet()}"
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        if (state != State.NONE) {
            resultCallback(result.resultCode, result.data)
        }
    }
    launcher.launch(intent)
}
