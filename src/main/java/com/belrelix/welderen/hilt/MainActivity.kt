package com.belrelix.welderen.hilt

import android.os.Bundle
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.thinkim.core.im.utils.MMKVUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/** The launcher activity: hosts MainScene and keeps the device's push token. */
class MainActivity : BaseSceneActivity() {

    override fun getHomeSceneClass(): Class<out Scene> = MainScene::class.java

    override fun supportRestore(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(SceneCallbackHub(0) as OnCompleteListener<String>)
    }

    /** MainScene's pause lets go of it (null); the activity holds no scene: the application's mainScene, which pages
     *  push from while others cover MainScene, is MainScene's own to set. */
    fun setMainScene(scene: Scene?) {
    }

    companion object {
        @JvmStatic
        fun handleFirebaseTokenTask(task: Task<*>) {
            if (task.isSuccessful) {
                (task.result as? String)?.let { saveFirebaseId(it) }
            }
        }

        /** Kept where the IM login reads it when it registers the token with the server. */
        @JvmStatic
        fun saveFirebaseId(token: String): Any {
            MMKVUtils.saveFirebaseToken(token)
            return Unit
        }

        @JvmStatic
        fun invokeFirebaseCallback(callback: (Any?) -> Any?, result: Any?) {
            callback(result)
        }
    }
}
