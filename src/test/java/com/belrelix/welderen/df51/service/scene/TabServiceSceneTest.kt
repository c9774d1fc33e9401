/*
 * Hosts TabServiceScene above an empty ServiceCallerScene and clicks its oil-reset tile. Through
 * the test object registered on EventBus, it checks that the service scene is closed at once and
 * that a ResetOilEvent with func RESETOIL is posted only after the main looper is advanced past
 * 200 ms.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belrelix.welderen.basic.event.diag.ResetOilEvent
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baseres.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screen that pushes the service tab (home pushes "diag.service") and handles its reset requests. */
class ServiceCallerScene : Scene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireSceneContext())
}

/**
 * Its home scene is ServiceCallerScene, so the pushed service tab has a screen below it to return
 * to; restore is off.
 */
class ServiceTabHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = ServiceCallerScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class TabServiceSceneTest {
    private val posted = ArrayList<ResetOilEvent>()

    /**
     * EventBus calls this for each ResetOilEvent while the test object is registered, and posted
     * keeps them in arrival order.
     */
    @Subscribe
    fun onReset(event: ResetOilEvent) {
        posted.add(event)
    }

    /** H15: the oil-reset tile closes the service screen, then (200 ms later) asks the screen below for the reset. */
    @Test
    fun oilResetTileClosesTheScreenThenPostsTheReset() {
        val host = Robolectric.buildActivity(ServiceTabHost::class.java).setup().get()
        host.navigationScene!!.push(TabServiceScene::class.java)
        // Runs pending main-thread work so that the push completes and the grid's adapter is
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val scene = host.navigationScene!!.currentScene as TabServiceScene
        val grid = scene.binding!!.rvService
        // the grid shows every tile of the list the scene built
        assertEquals(scene.list.size, grid.adapter!!.itemCount)
        // The tile is found by its title's string id, so the test does not depend on the tile's
        // place in the list.
        val position = scene.list.indexOfFirst { it.id == R.string.reset_oil }
        // Registration covers only the click, and the finally block unregisters, so a failing
        // assertion does not leave this object subscribed in later tests.
        EventBus.getDefault().register(this)
        try {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.navigationScene!!.currentScene is ServiceCallerScene)
            // After one idle the caller scene is on top but nothing has been posted yet: the reset
            // is delayed, not sent with the close.
            assertTrue(posted.isEmpty())
            // 250 ms moves the looper past the 200 ms delay, so the queued post is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Checked after unregistering: the event was already recorded during the idle above.
        assertEquals(listOf("RESETOIL"), posted.map { it.func })
    }
}
