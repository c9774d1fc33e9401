package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoMilEvent
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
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
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import java.time.Duration

/** Holds the diagnosis home tab as its child, as MainScene does. */
class HomeTabParent : BaseScene() {
    private val containerId = View.generateViewId()
    override fun getSceneClassName() = "HomeTabParent"
    override fun isShowToolbar() = false
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireActivity()).apply { id = containerId }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        add(containerId, TabHomeScene.newInstance(1), "home")
    }
}

class HomeTabHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = HomeTabParent::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class TabHomeSceneTest {
    private lateinit var adapter: ObdAdapterStandIn
    private var controller: ActivityController<HomeTabHost>? = null

    init {
        // the tab's statistics start work on WorkManager
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
    }

    @After
    fun tearDown() {
        // the tab's EventBus subscriptions (Go*Events) end with its view: later tests' events must not reach it
        controller?.pause()?.stop()?.destroy()
        BTDisconnectAction(true).post()
        waitFor(2000) { !LinkManager.isStateConnected() && !LinkManager.isCheckTarget }
    }

    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            // the scenes time their polling on SystemClock, which Robolectric moves only with the looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /** Opens the tab with the OBD adapter stand-in in reach (LinkManager registers its receiver once per process). */
    private fun open(): Pair<HomeTabHost, TabHomeScene> {
        adapter = ObdAdapterLink.attach()
        adapter.vehicle.storedDtcs.addAll(listOf("P0133", "U0123"))
        adapter.vehicle.pendingDtcs.add("P0171")
        // 01: MIL on, two codes stored
        adapter.vehicle.pids.putAll(mapOf("01" to "82 07 65 00", "0C" to "1A F8", "0D" to "32"))
        // the freeze frame was taken for P0133 at 1726 rpm
        adapter.vehicle.freezeFrame.putAll(mapOf("02" to "01 33", "0C" to "1A F8"))
        val app = RuntimeEnvironment.getApplication()
        if (shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS) }) {
            val field = LinkManager::class.java.getDeclaredField("linkManagerProxy").apply { isAccessible = true }
            (field.get(null) as LinkManagerProxy).registerReceiver()
        }
        val host = Robolectric.buildActivity(HomeTabHost::class.java).setup().also { controller = it }.get()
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

    /** H1: the tab shows the adapter unconnected, then connected once the adapter's check chain has run. */
    @Test
    fun theTabShowsTheAdapterConnecting() {
        val (host, scene) = open()
        val binding = scene.binding!!
        assertEquals(View.VISIBLE, binding.llNoConnectTip.visibility)
        connect()
        val connected = host.getString(com.evtavo.connect.R.string.bluetooth_connected)
        assertTrue(waitFor { binding.tvConnectStatus.text.toString() == connected })
        assertEquals(View.VISIBLE, binding.llConnectSuccessTip.visibility)
        assertEquals(View.GONE, binding.llNoConnectTip.visibility)
        assertEquals(host.getString(com.evtavo.tt.baseres.R.string.connected), binding.tvHomeTopSn.text.toString())
    }

    private fun openScan(host: HomeTabHost): OBDScanScene {
        GoOBDScanEvent().post()
        assertTrue(waitFor { host.navigationScene!!.currentScene is OBDScanScene })
        val scan = host.navigationScene!!.currentScene as OBDScanScene
        assertTrue(waitFor { scan.view?.let(::texts).orEmpty().containsAll(listOf("P0133", "U0123", "P0171")) })
        return scan
    }

    /** H3/H6: the service tab's OBD-scan tile (GoOBDScanEvent) opens the OBD scan: stored codes (03), then pending (07). */
    @Test
    fun theObdScanEventOpensTheScanWithTheStoredAndPendingCodes() {
        val (host, _) = open()
        connect()
        val shown = texts(openScan(host).view!!)
        val pending = host.getString(com.evtavo.baseres.R.string.pending_dtc)
        assertTrue(shown.indexOf(pending) in shown.indexOf("U0123") + 1 until shown.indexOf("P0171"))
    }

    /** H6: "clear" on the scan result, confirmed, sends mode 04; the car's codes are gone and the scan says so. */
    @Test
    fun clearingCodesFromTheScanEmptiesTheCarsCodes() {
        val (host, _) = open()
        connect()
        val scan = openScan(host)
        scan.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        val cleared = host.getString(com.evtavo.baseres.R.string.clear_fault_code_success)
        assertTrue(waitFor { scan.view?.let(::texts).orEmpty().contains(cleared) })
        assertTrue("04" in adapter.received)
        assertTrue(adapter.vehicle.storedDtcs.isEmpty() && adapter.vehicle.pendingDtcs.isEmpty())
    }

    private fun shownAfter(host: HomeTabHost, event: () -> Unit, ready: (List<String>) -> Boolean): List<String> {
        event()
        assertTrue(waitFor(25_000) { host.navigationScene!!.currentScene?.view?.let(::texts).orEmpty().let(ready) })
        return texts(host.navigationScene!!.currentScene!!.view!!)
    }

    /** H16: the MIL test (GoMilEvent) shows the lamp on and the two codes the car counts in PID 01. */
    @Test
    fun theMilEventShowsTheLampAndTheCodeCount() {
        val (host, _) = open()
        connect()
        val count = host.getString(com.evtavo.baseres.R.string.fault_codes_detected)
        val shown = shownAfter(host, { GoMilEvent().post() }) { count in it && it.getOrNull(it.indexOf(count) + 1) == "2" }
        val lamp = shown[shown.indexOf(host.getString(com.evtavo.baseres.R.string.mil_status)) + 1]
        assertEquals(host.getString(app.obd.pid3.R.string.string_sensor_on), lamp)
    }

    /** H5: the "not connected" tip opens the how-to-connect page through the home module's route (h.HOW_TO_CONNECT). */
    @Test
    fun theNotConnectedTipOpensHowToConnect() {
        val (host, scene) = open()
        scene.binding!!.llNoConnectTip.performClick()
        assertTrue(waitFor(5000) { (host.navigationScene!!.currentScene as? HowToConnectScene)?.view != null })
    }
}
