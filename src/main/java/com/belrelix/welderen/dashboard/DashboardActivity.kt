/*
 * Hosts DashboardScene as its home scene and keeps the screen on while the activity is in the
 * foreground. A full wake lock that also wakes the device is created in onCreate, acquired in
 * onResume and released in onPause, so onCreate must run before either of those touches it.
 */
package com.belrelix.welderen.dashboard

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity

class DashboardActivity : BaseSceneActivity() {

    private var wakeLock: PowerManager.WakeLock? = null
    private fun acquireWakeLock() {
        // The isHeld checks here and in releaseWakeLock keep the lock acquired at most once, since
        // wake locks are reference counted by default.
        if (!wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }
    }

    private fun releaseWakeLock() {
        if (wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    override fun getHomeSceneClass(): Class<out Scene> {
        return DashboardScene::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(
                PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                DashboardActivity::class.java.canonicalName
            )
    }

    override fun onPause() {
        super.onPause()
        releaseWakeLock()
    }

    override fun onResume() {
        super.onResume()
        acquireWakeLock()
    }

    override fun supportRestore(): Boolean {
        return false
    }
}
