// home's trial (session 7): not a *Test name, so whole-suite runs skip it; run with -Dtest=TabHomeSceneLiveDataTrial
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.manager.LinkManagerProxy
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.connect.physics.impl.IPhysics
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn

@RunWith(RobolectricTestRunner::class)
class TabHomeSceneLiveDataTrial {
    private lateinit var adapter: ObdAdapterStandIn

    init {
        // the tab's statistics start work on WorkManager
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
    }

    @After
    fun tearDown() {
        BTDisconnectAction(true).post()
        waitFor(2000) { !LinkManager.isStateConnected() && !LinkManager.isCheckTarget }
    }

    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** Opens the tab with the OBD adapter stand-in in reach (LinkManager registers its receiver once per process). */
    private fun open(): Pair<HomeTabHost, TabHomeScene> {
        adapter = ObdAdapterLink.attach()
        adapter.vehicle.storedDtcs.addAll(listOf("P0133", "U0123"))
        adapter.vehicle.pids.putAll(mapOf("0C" to "1A F8", "0D" to "32"))
        val app = RuntimeEnvironment.getApplication()
        if (shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS) }) {
            val field = LinkManager::class.java.getDeclaredField("linkManagerProxy").apply { isAccessible = true }
            (field.get(null) as LinkManagerProxy).registerReceiver()
        }
        val host = Robolectric.buildActivity(HomeTabHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val parent = host.navigationScene!!.currentScene as HomeTabParent
        return host to parent.findSceneByTag<TabHomeScene>("home")!!
    }

    private fun connect() {
        BTConnectAction(ObdAdapterLink.NAME, ObdAdapterLink.ADDRESS).post()
        assertTrue("check chain finished", waitFor { LinkManager.isCheckTarget })
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** H3/H7: the live-data event opens the data stream, which shows the engine speed the car reports (0x1AF8 / 4 rpm). */
    @Test
    fun theDataStreamEventShowsTheCarsLiveData() {
        val (host, _) = open()
        connect()
        GoDatastreamEvent().post()
        assertTrue(waitFor { host.navigationScene!!.currentScene is DataStreamScene })
        val live = host.navigationScene!!.currentScene as DataStreamScene
        val ok = waitFor { live.view?.let(::texts).orEmpty().any { it.contains("1726") } }
        println("DBG live texts=${live.view?.let(::texts)} received=${adapter.received.takeLast(15)}")
        assertTrue(ok)
    }
}
