/*
 * Drives MainActivity under Robolectric to check that an in-app message posted as an
 * AppMessageEvent shows a popup, and that tapping its image follows the message's inner link to a
 * detail scene. The view tree is flattened with all() and polled until the popup image is shown,
 * then the navigation stack is polled until the detail scene, carrying the message content, is on
 * top.
 */
package com.evtavo.baisc.ui.pop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.df51.mine.scene.MineSystemMsgDetailScene
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.baisc.R
import com.evtavo.baisc.entity.InAppMessageBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink.idleUntil

@RunWith(RobolectricTestRunner::class)
class CenterAppMessagePopupTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // the home tab's EventBus subscriptions end with the activity
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Depth-first list of a view and all its descendants, root first.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Deep links: an in-app message shows as a popup; tapped, its in-app link opens: type 4 shows the message's page. */
    @Test
    fun aTappedInAppMessageOpensItsInAppLink() {
        // A second initialisation in the same process throws IllegalStateException, which is
        // ignored.
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        AppMessageEvent(InAppMessageBean(pushId = "p1", innerUrl = "scheme://jump.example?type=4", contentDetails = "<p>Service day</p>")).post()
        var image: View? = null
        // lastOrNull picks the last match in traversal order if several shown views use the iv id.
        assertTrue(idleUntil { image = all(activity.window.decorView).lastOrNull { it.id == R.id.iv && it.isShown }; image != null })
        image!!.performClick()

        // A lambda, so each call reads the current top scene rather than the one present at this
        // point.
        val top = { activity.navigationScene!!.currentScene }
        assertTrue(idleUntil { top() is MineSystemMsgDetailScene })
        assertEquals("<p>Service day</p>", top()!!.arguments!!.getString("data"))
    }
}
