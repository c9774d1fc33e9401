package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidRegistry2
import com.belrelix.welderen.elm327.bean.PID
import app.elm327.pids.PidTable
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoEVAPTestEvent
import com.belrelix.welderen.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.welderen.basic.event.diag.GoIMEvent
import com.belrelix.welderen.basic.event.diag.GoMilEvent
import com.belrelix.welderen.basic.event.diag.GoO2Event
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.manager.LinkManagerProxy
import com.belrelix.welderen.df51.service.scene.EVAPTestScene
import com.belrelix.welderen.df51.service.scene.MonitorTestSence
import com.belrelix.welderen.df51.service.scene.O2Sence
import com.belrelix.welderen.df51.service.scene.SpeedClockReportDetailScene
import com.belrelix.welderen.df51.service.scene.SpeedClockReportListScene
import java.text.SimpleDateFormat
import java.util.Date
import com.belrelix.welderen.df51.service.scene.SpeedClockScene
import com.bytedance.scene.Scene
import com.evtavo.baselib.ui.activity.HomeActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.connect.physics.impl.IPhysics
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.df51.home.dialog.CreateVehicleDialog
import com.belrelix.welderen.df51.home.dialog.VehicleDialog
import com.belrelix.welderen.df51.mine.scene.AddVehicleScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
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
        // the app's hosts (ApiConfig) are read once per sandbox: the back-end stand-in's, whichever class runs first
        standin.server.BackEndStandIn.shared.useForApp()
    }

    @After
    fun tearDown() {
        // the tab's EventBus subscriptions (Go*Events) end with its view: later tests' events must not reach it
        controller?.pause()?.stop()?.destroy()
        // also waits for a check chain still running on the link's task thread, or it goes on against the next test's link
        ObdAdapterLink.disconnect()
        // The PID tables live as long as the process. The freeze frame marks its mode 02 table (PidRegistry2), which
        // nothing clears, and the link clears the mode 01 table on a disconnect only once loaded; the on-board monitoring
        // test's mode 06 table is never cleared: start each test's car on unmarked tables.
        PidRegistry.pids.forEach { it.init = false; it.support = false }
        (PidRegistry2.pids as List<PID>).forEach { it.init = false; it.support = false }
        PidRegistry.customPids.clear()
        PidRegistry.customPidsLoaded = false
        PidTable.pids.forEach { it.init = false; it.support = false }
        PidTable.pendingPids.clear()
        PidTable.isReady = false
        PidRegistry.pidIndex.clear()
        // the performance timer keeps its runs on the phone (logged out)
        EvtaVoDBManager.db.speedClockDao.getSpeedClockEntitys().forEach { EvtaVoDBManager.db.speedClockDao.deleteSpeedClockEntity(it) }
    }

    private fun waitFor(timeoutMs: Long = 20_000, stepMs: Long = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            // the scenes time their polling on SystemClock, which Robolectric moves only with the looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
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

    /** H8: a code of the scan result opens the code's AI answer page (the AI web page for that OBD code). */
    @Test
    fun aScannedCodeOpensItsAiPage() {
        val (host, _) = open()
        connect()
        val scan = openScan(host)
        var row: View = textViews(scan.view!!).first { it.text.toString() == "P0133" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        assertTrue(waitFor { host.navigationScene!!.currentScene is com.evtavo.baisc.x5web.X5WebScene })
        val url = host.navigationScene!!.currentScene!!.arguments!!.getString("bundle_key_url")!!
        assertTrue(url, url.startsWith(com.evtavo.baisc.http.url.AI_WEB + "brand=OBD&code=P0133&"))
    }

    private fun shownAfter(host: HomeTabHost, event: () -> Unit, ready: (List<String>) -> Boolean): List<String> {
        event()
        assertTrue(debug(host), waitFor(25_000) { host.navigationScene!!.currentScene?.view?.let(::texts).orEmpty().let(ready) })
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

    /** H16: the freeze frame (mode 02) shows the code that stored it and the engine speed it holds. */
    @Test
    fun theFreezeFrameEventShowsTheStoredFrame() {
        val (host, _) = open()
        connect()
        val shown = shownAfter(host, { GoFreezeFrameEvent().post() }) { "1726" in it }
        assertTrue("P0133" in shown)
        assertTrue("02 0C 00" in adapter.received)
        // its mode 02 support test marks its own table, not the live data's mode 01 one (which then listed 2 PIDs)
        assertTrue(PidRegistry.pids.none { it.init || it.support })
    }

    /** H16: vehicle information (mode 09) shows the car's VIN. */
    @Test
    fun theVehicleInfoEventShowsTheVin() {
        val (host, _) = open()
        connect()
        // once read at connecting (the page's VIN line), once in the page's mode 09 list
        shownAfter(host, { GoVehicleInfoEvent().post() }) { it.count { t -> t == adapter.vehicle.vin } == 2 }
    }

    /** H16: the I/M readiness test passes: PID 01 reports every supported monitor complete. */
    @Test
    fun theImEventShowsTheReadinessPassed() {
        val (host, _) = open()
        connect()
        val passed = host.getString(com.evtavo.baseres.R.string.im_states_describe_success)
        val shown = shownAfter(host, { GoIMEvent().post() }) { passed in it }
        assertTrue(host.getString(com.evtavo.baseres.R.string.pass) in shown)
    }

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** H16: the EVAP leak test (mode 08 TID 01) on a car that runs it: the page says it started and leads on to the OBD scan. */
    @Test
    fun theEvapTestStartsTheCarsLeakTest() {
        val (host, _) = open()
        adapter.vehicle.controls["01"] = "00 00 00 00 00"
        connect()
        GoEVAPTestEvent().post()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? EVAPTestScene)?.view != null })
        host.navigationScene!!.currentScene!!.view!!.findViewById<View>(com.belrelix.welderen.df51.service.R.id.start_test).performClick()
        val started = host.getString(com.evtavo.baseres.R.string.evap_succ_msg)
        assertTrue(debug(host), waitFor { started in texts(host.window.decorView) })
        assertTrue("08 01" in adapter.received)
        host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        assertTrue(waitFor { host.navigationScene!!.currentScene is OBDScanScene })
    }

    /**
     * H16: the O2 sensor test on a CAN car (its O2 tests are in mode 06) points to the on-board monitoring test; its link
     * opens that test, which shows the car's mode 06 result: the O2 sensor's test value within its limits.
     */
    @Test
    fun theO2TestOnACanCarLeadsToTheOnBoardMonitoringTest() {
        val (host, _) = open()
        adapter.vehicle.monitors["01"] = "80 0B 01 F4 01 2C 03 20"
        connect()
        GoO2Event().post()
        val link = host.getString(com.evtavo.baseres.R.string.onboard_monitoring_test)
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? O2Sence)?.view?.let(::texts).orEmpty().any { link in it } })
        val tip = textViews(host.navigationScene!!.currentScene!!.view!!).first { link in it.text.toString() }
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        assertTrue(waitFor { host.navigationScene!!.currentScene is MonitorTestSence })
        val monitor = host.navigationScene!!.currentScene as MonitorTestSence
        // MID 01 (O2 sensor bank 1 sensor 1), TID 80, scaling 0x0B (0.001 V): 0.5 V within 0.3..0.8 V
        assertTrue(debug(host), waitFor { monitor.pidAdapter?.data.orEmpty().isNotEmpty() })
        val rows = monitor.loadsuccBinding!!.rv
        // the list lays out its rows on a later frame: lay it out now to tap the first
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        assertTrue(debug(host), waitFor { monitor.view?.let(::texts).orEmpty().any { it.startsWith("0.5 V") } })
    }

    /** H16: the O2 sensor test on a K-line car (its O2 tests are in mode 05) shows each test's value with its limits. */
    @Test
    fun theO2TestOnAKLineCarShowsEachTestsLimits() {
        val (host, _) = open()
        adapter.vehicle.protocol = "3"
        // one O2 sensor, bank 1 sensor 1; its test 0B: 50 within 10..100
        adapter.vehicle.pids["13"] = "01"
        adapter.vehicle.o2Tests["01"] = java.util.concurrent.ConcurrentHashMap(mapOf("0B" to "32 0A 64"))
        try {
            connect()
            GoO2Event().post()
            assertTrue(waitFor { host.navigationScene!!.currentScene is O2Sence })
            val rows = host.navigationScene!!.currentScene!!.view!!.findViewById<RecyclerView>(com.belrelix.welderen.df51.service.R.id.rv)
            assertTrue(debug(host), waitFor { rows.adapter?.itemCount == 1 })
            // the sensor's row opens its tests
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.getChildAt(0).performClick()
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            val shown = texts(rows.getChildAt(0).findViewById<RecyclerView>(com.evtavo.baseres.R.id.rvSon))
            assertTrue(shown.toString(), shown.containsAll(listOf("${host.getString(com.evtavo.baseres.R.string.min)} 10", "${host.getString(com.evtavo.baseres.R.string.max)} 100")))
        } finally {
            // the sensors and their mode 05 tests are found once per process
            app.util.PidCatalog.enabled = false
            app.util.PidCatalog.currentMode = null
            app.util.PidCatalog.cachedPids.clear()
            app.util.PidCatalog.pidCache.clear()
            app.elm327.pids.PidBuffer.enabled = false
            app.elm327.pids.PidBuffer.pendingPids.clear()
        }
    }

    /** H3/H7: the live-data event opens the data stream, which shows the engine speed the car reports (0x1AF8 / 4 rpm). */
    @Test
    fun theDataStreamEventShowsTheCarsLiveData() {
        val (host, _) = open()
        connect()
        GoDatastreamEvent().post()
        assertTrue(waitFor { host.navigationScene!!.currentScene is DataStreamScene })
        val live = host.navigationScene!!.currentScene as DataStreamScene
        val rv = live.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.belrelix.welderen.df51.home.R.id.rvDs)
        // the car's supported PIDs, preselected: 01 (monitor status: the MIL on, two codes), 0C and 0D
        assertTrue(waitFor { rv.adapter!!.itemCount > 0 && rv.childCount > 0 })
        // PID 01's rows: the lamp's state under the MIL's label, the code count under its own
        fun after(label: Int) = texts(rv).let { it.getOrNull(it.indexOf(host.getString(label)) + 1) }
        assertTrue(waitFor { after(app.obd.pid3.R.string.mil) == host.getString(app.obd.pid3.R.string.string_sensor_on) })
        assertEquals("2", after(app.obd.pid3.R.string.dtccount))
        // the list polls the rows on screen; the engine speed is below PID 01's monitors: scroll down to it
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        val shown = waitFor { "1726" in texts(rv) }
        assertTrue(texts(rv).toString(), shown)
    }


    /**
     * H7 PID picker: the live data's "select data" (toolbar menu) lists the car's PIDs all chosen; clearing them and
     * confirming brings the live data back asking for a choice.
     */
    @Test
    fun clearingThePidPickerLeavesTheLiveDataAskingForAChoice() {
        val (host, _) = open()
        connect()
        GoDatastreamEvent().post()
        assertTrue(waitFor { host.navigationScene!!.currentScene is DataStreamScene })
        val live = host.navigationScene!!.currentScene as DataStreamScene
        assertTrue(waitFor { live.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.datastream_loadsucc).visibility == View.VISIBLE })
        chooseFromMenu(host, live, com.evtavo.baseres.R.string.select_data)
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? DataStreamCfgScene)?.view != null })
        val picker = (host.navigationScene!!.currentScene as DataStreamCfgScene).binding!!
        assertTrue(waitFor { picker.rvDscfg.adapter!!.itemCount > 0 })
        // its rows as laid out (the monitor status group, of 2 entries, shows them open, with its arrow)
        picker.rvDscfg.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertTrue(texts(picker.rvDscfg).toString(), host.getString(app.obd.pid3.R.string.xxnl) in texts(picker.rvDscfg))
        assertTrue(picker.cb.isChecked)
        picker.selectAll.performClick()
        assertTrue(picker.cfgOk.text.toString(), "(0/" in picker.cfgOk.text)
        assertTrue(!picker.cb.isChecked)
        picker.cfgOk.performClick()
        assertTrue(waitFor { host.navigationScene!!.currentScene === live })
        val ask = host.getString(com.evtavo.baseres.R.string.obd_select_empty_tip)
        assertTrue(waitFor { texts(live.view!!).any { ask in it } })
        assertEquals(View.GONE, live.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.datastream_loadsucc).visibility)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Taps an entry of the live data's toolbar menu ("more"). */
    private fun chooseFromMenu(host: HomeTabHost, live: DataStreamScene, entry: Int) {
        live.view!!.findViewById<ViewGroup>(com.evtavo.toolbar.R.id.ll_right_option).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the menu lists its entries in a list: lay it out to reach them
        all(host.window.decorView).filterIsInstance<BottomMenuDialog>().single().let(::all).filterIsInstance<RecyclerView>()
            .forEach { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        val menu = host.window.decorView.let { all(it) }.filterIsInstance<TextView>().first { it.text.toString() == host.getString(entry) }
        generateSequence(menu as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * H7 combined graph: the live data's "combined data" lists the car's data that can be graphed; engine speed and
     * vehicle speed chosen, "combine" draws them in one graph whose legend shows each with the car's value.
     */
    @Test
    fun theCombinedGraphShowsTheTwoDataChosen() {
        val (host, _) = open()
        connect()
        GoDatastreamEvent().post()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? DataStreamScene)?.view != null })
        val live = host.navigationScene!!.currentScene as DataStreamScene
        assertTrue(waitFor { live.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.datastream_loadsucc).visibility == View.VISIBLE })
        chooseFromMenu(host, live, com.evtavo.baseres.R.string.combined_data)
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? OBDCombineSelectScene)?.view != null })
        val rows = (host.navigationScene!!.currentScene as OBDCombineSelectScene).binding!!.rv
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val rpm = PidRegistry.findPid("0C")!!.pidvs().first().title
        val speed = PidRegistry.findPid("0D")!!.pidvs().first().title
        for (title in listOf(rpm, speed)) (0 until rows.childCount).map { rows.getChildAt(it) }.first { title in texts(it) }.performClick()
        (host.navigationScene!!.currentScene as OBDCombineSelectScene).binding!!.combine.performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? OBDCombineGraphScene)?.view != null })
        val graph = host.navigationScene!!.currentScene!!.view!!
        // the legend lists the two, each with its latest value once the graph has polled the car
        assertTrue(debug(host), waitFor { texts(graph).let { rpm in it && speed in it && it.any { t -> t.startsWith("1726") } } })
    }

    /** A search on the combined data's list keeps the data already chosen, and what is chosen from its result adds to them. */
    @Test
    fun searchingTheCombinedDataKeepsTheDataAlreadyChosen() {
        val (host, _) = open()
        connect()
        GoDatastreamEvent().post()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? DataStreamScene)?.view != null })
        val live = host.navigationScene!!.currentScene as DataStreamScene
        assertTrue(waitFor { live.view!!.findViewById<View>(com.belrelix.welderen.df51.home.R.id.datastream_loadsucc).visibility == View.VISIBLE })
        chooseFromMenu(host, live, com.evtavo.baseres.R.string.combined_data)
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? OBDCombineSelectScene)?.view != null })
        val page = (host.navigationScene!!.currentScene as OBDCombineSelectScene).binding!!
        val rpm = PidRegistry.findPid("0C")!!.pidvs().first().title
        val speed = PidRegistry.findPid("0D")!!.pidvs().first().title
        val tick = { title: String ->
            page.rv.measure(0, 0); page.rv.layout(0, 0, 1080, 4000)
            (0 until page.rv.childCount).map { page.rv.getChildAt(it) }.first { title in texts(it) }.performClick()
        }
        // the combined graph's case leaves its choice behind
        PidRegistry.pidIndex.clear()
        try {
            tick(rpm)
            page.ivSearch.text = speed
            tick(speed)
            assertEquals(listOf(rpm, speed), PidRegistry.pidIndex.values.map { it.title })
        } finally {
            PidRegistry.pidIndex.clear()
        }
    }

    /** H13: the tab's vehicle name opens the user's vehicles; picking another selects it (stored) and the card shows it. */
    @Test
    fun pickingAVehicleFromTheListPutsItOnTheCard() {
        val vehicles = EvtaVoDBManager.db.userVehicleDao
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "1FTFW1E50PFA00001", vehicleName = "F-150", year = "2023",
            manufacturer = "Ford", isSelect = true))
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "JTDKB20U093000002", vehicleName = "Prius", year = "2009",
            manufacturer = "Toyota"))
        try {
            val (host, scene) = open()
            assertEquals("F-150", scene.binding!!.tvVehicle.text.toString())
            scene.binding!!.tvVehicle.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = all(host.window.decorView).filterIsInstance<VehicleDialog>().single()
            val rows = dialog.findViewById<RecyclerView>(com.belrelix.welderen.df51.home.R.id.rv)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            // the selected vehicle first
            assertEquals(listOf("F-150", "VIN:1FTFW1E50PFA00001", "Prius", "VIN:JTDKB20U093000002"), texts(rows).filter { it.isNotEmpty() })
            rows.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("JTDKB20U093000002", vehicles.getSelectVehicle()!!.vin)
            assertEquals(host.getString(com.evtavo.baseres.R.string.vehicle_switching_successful), ShadowToast.getTextOfLatestToast())
            assertEquals("Prius", scene.binding!!.tvVehicle.text.toString())
        } finally {
            runBlocking { vehicles.deleteUserVehicleEntity() }
        }
    }

    /**
     * H13: an adapter connected on a car the user has no vehicle for: the tab offers to create one for the car's VIN, and
     * "create" opens the add-vehicle page.
     */
    @Test
    fun aCarWithoutAStoredVehicleIsOfferedForCreation() {
        val (host, _) = open()
        connect()
        assertTrue(waitFor { all(host.window.decorView).any { it is CreateVehicleDialog } })
        val offer = all(host.window.decorView).filterIsInstance<CreateVehicleDialog>().single()
        assertEquals("VIN: ${adapter.vehicle.vin}", offer.tv_vin.text.toString())
        offer.tv_create.performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? AddVehicleScene)?.view != null })
    }

    /** H13: the car's VIN is one of the user's vehicles: connecting selects it and the card shows it. */
    @Test
    fun connectingSelectsTheStoredVehicleOfTheCarsVin() {
        val vehicles = EvtaVoDBManager.db.userVehicleDao
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "JTDKB20U093000002", vehicleName = "Prius", isSelect = true))
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "1G1JC5444R7252367", vehicleName = "Cavalier"))
        try {
            val (host, scene) = open()
            connect()
            assertTrue(waitFor { vehicles.getSelectVehicle()?.vin == adapter.vehicle.vin })
            assertEquals(host.getString(com.evtavo.baseres.R.string.vehicle_switching_successful), ShadowToast.getTextOfLatestToast())
            assertEquals("Cavalier", scene.binding!!.tvVehicle.text.toString())
            assertTrue(all(host.window.decorView).none { it is CreateVehicleDialog })
        } finally {
            runBlocking { vehicles.deleteUserVehicleEntity() }
        }
    }

    /** H12: the tab's toolbox opens the toolbox, whose entries start the TPMS tool and the battery tester. */
    @Test
    fun theToolboxStartsTheTpmsToolAndTheBatteryTester() {
        val (host, scene) = open()
        scene.binding!!.rlBox.performClick()
        assertTrue(waitFor(5000) { (host.navigationScene!!.currentScene as? ExpandToolboxScene)?.view != null })
        val box = (host.navigationScene!!.currentScene as ExpandToolboxScene).binding!!
        box.llTpms.performClick()
        assertEquals(NewMainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        box.llBatteryTest.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** The tab's performance timer, logged out (it keeps its runs on the phone; an earlier class may have left a user
     *  logged in), with the car linked at a standstill: opened, and its start pressed once it polls the speed. */
    private fun startTimer(): Pair<HomeTabHost, SpeedClockScene> {
        com.blankj.utilcode.util.SPUtils.getInstance().remove("IS_LOGIN")
        val (host, scene) = open()
        adapter.vehicle.pids.putAll(mapOf("0D" to "00", "10" to "01 F4"))
        connect()
        scene.binding!!.llPerformanceBottom.performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? SpeedClockScene)?.view != null })
        val clock = host.navigationScene!!.currentScene as SpeedClockScene
        assertTrue(waitFor { adapter.received.count { it == "01 0D" } >= 2 })
        clock.binding!!.testing.performClick()
        return host to clock
    }

    /**
     * H17: the performance timer from the tab: started at a standstill, the car then runs at 200 km/h; the timer marks
     * 100..400 m from the speeds it polls, saves the report (logged out: on the phone) and shows it.
     */
    @Test
    fun thePerformanceTimerTimesTheRunAndShowsItsReport() {
        val (host, clock) = startTimer()
        assertEquals(host.getString(com.evtavo.baseres.R.string.testing), clock.binding!!.testing.text.toString())
        adapter.vehicle.pids["0D"] = "C8"
        // 400 m at 200 km/h take 7.2 s of the clock the timer reads (SystemClock)
        val finished = host.getString(com.evtavo.baseres.R.string.speed_report_sucmsg)
        assertTrue(debug(host), waitFor(40_000, stepMs = 100) { finished in texts(host.window.decorView) })
        host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? SpeedClockReportDetailScene)?.view != null })
        val rows = (host.navigationScene!!.currentScene as SpeedClockReportDetailScene).binding!!.rv1
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val report = texts(rows)
        // metric or imperial, as the unit setting says
        assertTrue(report.toString(), "1726rpm" in report && ("200km/h" in report || "124.27mph" in report) &&
            ("400m" in report || "1312.34ft" in report) && ("100m" in report || "328.08ft" in report))
        // H17 reports: the timer's "more" lists the saved runs by month; a month opens its runs, a run its report
        host.navigationScene!!.pop()
        assertTrue(waitFor { host.navigationScene!!.currentScene === clock })
        clock.view!!.findViewById<ViewGroup>(com.evtavo.toolbar.R.id.ll_right_option).getChildAt(0).performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? SpeedClockReportListScene)?.view != null })
        val months = host.navigationScene!!.currentScene!!.view!!.findViewById<RecyclerView>(com.belrelix.welderen.df51.service.R.id.rv)
        assertTrue(waitFor { months.adapter!!.itemCount == 1 })
        months.measure(0, 0); months.layout(0, 0, 1080, 1920)
        val saved = EvtaVoDBManager.db.speedClockDao.getOfflineSpeedClockEntitys().single()
        assertEquals(SimpleDateFormat("MM/yyyy").format(Date(saved.time * 1000)), texts(months).first())
        months.getChildAt(0).performClick()
        val runs = months.getChildAt(0).findViewById<RecyclerView>(com.belrelix.welderen.df51.service.R.id.sonRv)
        assertEquals(View.VISIBLE, runs.visibility)
        runs.measure(0, 0); runs.layout(0, 0, 1080, 1920)
        assertEquals(SimpleDateFormat("MM/dd HH:mm").format(Date(saved.time * 1000)), texts(runs).single())
        runs.getChildAt(0).performClick()
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? SpeedClockReportDetailScene)?.view != null })
        val again = (host.navigationScene!!.currentScene as SpeedClockReportDetailScene).binding!!.rv1
        again.measure(0, 0); again.layout(0, 0, 1080, 4000)
        assertTrue(texts(again).toString(), "1726rpm" in texts(again))
    }

    /** H17: the timer's torque (its dial and its report) with the engine stopped, at 0 rpm, is 0. */
    @Test
    fun theTimersTorqueAtZeroRpmIsZero() {
        assertEquals(0f, com.belrelix.welderen.basic.view.SpeedClockView.lbftTorque(40, 0), 0f)
        assertEquals(0f, com.belrelix.welderen.basic.view.SpeedClockView.lbftTorque(0, 0), 0f)
    }

    /**
     * H17: a run whose speed falls back to 0 after the 100 m mark, before the last: its report keeps the marks reached
     * and the dialog says the run stopped early (not that an upload failed).
     */
    @Test
    fun aRunStoppedBeforeTheLastMarkSaysSo() {
        val (host, clock) = startTimer()
        adapter.vehicle.pids["0D"] = "C8"
        assertTrue(debug(host), waitFor(40_000, stepMs = 100) { clock.getMData(7) != clock.originData })
        adapter.vehicle.pids["0D"] = "00"
        val stopped = host.getString(com.evtavo.baseres.R.string.speed_report_failmsg2)
        assertTrue(debug(host), waitFor(20_000, stepMs = 100) { stopped in texts(host.window.decorView) })
        assertTrue(stopped, stopped.contains("before the last mark") && !stopped.contains("upload"))
        assertEquals(1, EvtaVoDBManager.db.speedClockDao.getOfflineSpeedClockEntitys().size)
    }

    /** H17: a mark passed between two speed samples is timed back from the metres run past it at the sampled speed. */
    @Test
    fun theTimerTimesAMarkPassedBetweenTwoSamples() {
        val timer = com.belrelix.welderen.df51.service.scene.SpeedClockUtil()
        timer.newStepTest()
        timer.putSpeed(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_000))
        timer.newStepTest()
        // 15 s at 100 km/h run 420 m: the 400 m mark was passed 20 m, 0.72 s, before the sample
        assertEquals(14_280L, timer.putSpeed(100)!!.markMillis)
    }

    /** H1: the centre menu's items sit side by side on the row, each as wide as its content; a tap on an item opens it. */
    @Test
    fun theCentreMenuShowsItsItemsAndATapOpensOne() {
        val (host, scene) = open()
        connect()
        val row = scene.binding!!.rvCenter
        assertTrue(waitFor { (row.adapter?.itemCount ?: 0) == 3 })
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        row.layout(0, 0, 1080, row.measuredHeight)
        assertEquals(3, row.childCount)
        val item = (0 until row.childCount).map(row::getChildAt).first { host.getString(com.evtavo.baseres.R.string.performance_testing) in texts(it) }
        // a finger on the item's name
        val name = item.findViewById<View>(com.belrelix.welderen.df51.home.R.id.tv_name)
        val at = android.graphics.Rect(0, 0, name.width, name.height).also { (item as ViewGroup).offsetDescendantRectToMyCoords(name, it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            item.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        assertTrue(waitFor { (host.navigationScene!!.currentScene as? SpeedClockScene)?.view != null })
    }

    /** The tab's dashboard interceptor hides the dashboard entry drawn on the home page; another page keeps it. */
    @Test
    fun theDashboardInterceptorHidesItsEntryOnTheHomePage() {
        val (host, scene) = open()
        val interceptor = TabHomeScene::class.java.getDeclaredField("dashboardModeInterceptor").apply { isAccessible = true }
            .get(scene) as com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor
        // the entry as a linked car shows it
        val entry = scene.binding!!.llDashBoard.apply { visibility = View.VISIBLE }
        interceptor.dashboardDraw(entry, "DATASTREAM")
        assertEquals(View.VISIBLE, entry.visibility)
        interceptor.dashboardDraw(entry, "HOMEPAGE")
        assertEquals(View.GONE, entry.visibility)
        // its settings: no module registers theme_setting_scene, so the tab stays
        interceptor.onSettingsClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(interceptor.isIdle() && host.navigationScene!!.currentScene is HomeTabParent)
    }

    private fun debug(host: HomeTabHost): String =
        "sent ${adapter.received.takeLast(20)}; shown ${host.navigationScene!!.currentScene?.view?.let(::texts)}"
}
