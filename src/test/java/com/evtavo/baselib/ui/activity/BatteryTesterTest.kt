package com.evtavo.baselib.ui.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.standin.BatteryClampStandIn
import com.renvenix.baselib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.view.ResultItemView
import standin.battery.BatteryClampLink

@RunWith(RobolectricTestRunner::class)
class BatteryTesterTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun radioAndPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // the tester's BLE API is a process-wide singleton: each test starts with a new one
        TCBleAPI::class.java.getDeclaredField("mDefault").apply { isAccessible = true }.set(null, null)
        emptyTheStore() // an earlier class (DaoManagerTest) leaves its results there
    }

    /**
     * The battery store (DBManager) is a process-wide singleton that outlives the test's files: empty it, with the report
     * addresses and report language the tester keeps per result in its process-wide preferences.
     */
    @After
    fun emptyTheStore() {
        opened.forEach { it.pause().stop().destroy() }
        val preferences = com.evtavo.baselib.utils.PreferencesManager.getInstance(app)
        com.evtavo.baselib.bean.DaoManager.queryAllResult(app)?.forEach {
            preferences.put("easy_url_" + it.id, null)
            com.evtavo.baselib.bean.DaoManager.deleteBatteryResult(app, it)
        }
        preferences.put("report_lan", null)
    }

    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    private fun idleUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // the link opens and writes on other threads; delayed posts run as the looper's clock moves
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return done()
    }

    /** The clamp accepts the GATT link the tester opens to [device] (once the tester waits for it) with its battery service. */
    private fun acceptGatt(device: BluetoothDevice): BluetoothGatt {
        val api = TCBleAPI.getDefault(app)
        var gatt: BluetoothGatt? = null
        assertTrue(idleUntil { gatt = shadowOf(device).bluetoothGatts.firstOrNull(); gatt != null && api.connectState == TCBleAPI.STATE_CONNECTING })
        shadowOf(gatt).addDiscoverableService(BatteryClampLink.service())
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        assertTrue(idleUntil { api.isConnected })
        return gatt!!
    }

    /** Links the tester's shared BLE API to the clamp (the link opens on its own thread). */
    private fun connectClamp(): BluetoothGatt {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01")
        // made here, on the main thread, as the tester's screens make it: its handlers take the maker's looper, and a plain
        // thread that came first failed and took the app's crash handler (System.exit) with it
        val api = TCBleAPI.getDefault(app)
        Thread { api.startConnection("BST360", device.address) }.start()
        return acceptGatt(device)
    }

    private var lastWrite: ByteArray? = null

    /**
     * The clamp answers the tester's next write with [frame]. BaseCmd's request payloads are empty in the first commit,
     * so the test, not the clamp, knows which request it is (by their order).
     */
    private fun answerNextWrite(gatt: BluetoothGatt, frame: ByteArray) {
        assertTrue(idleUntil { BatteryClampLink.lastWrite(gatt).let { it != null && it !== lastWrite } })
        lastWrite = BatteryClampLink.lastWrite(gatt)
        BatteryClampLink.notify(gatt, frame)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmTip() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun value(activity: android.app.Activity, id: Int) =
        activity.findViewById<ResultItemView>(id).findViewById<TextView>(R.id.tv_value).text.toString()

    @Test
    fun theBatteryChoiceReadsTheRestVoltageFromTheClampAndShowsIt() {
        val gatt = connectClamp()
        Robolectric.buildActivity(BatterySelectActivity::class.java).setup().also { opened += it }
        // the clamp answers the voltage reading with its battery state
        BatteryClampLink.notify(gatt, BatteryClampStandIn(1, 12.48, 612, 4.25, 80, 94).answerVoltage())
        shadowOf(Looper.getMainLooper()).idle()

        val tip = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.current_voltage, "12.48"),
            tip.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(app.getString(R.string.batteytype_voltagetitle2),
            tip.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    /** A rest voltage above 12.9 V read ten times shows the retry tip; after a retry, ten more readings show it again. */
    @Test
    fun aRetriedHighRestVoltageShowsTheRetryTipAgain() {
        val gatt = connectClamp()
        Robolectric.buildActivity(BatterySelectActivity::class.java).setup().also { opened += it }
        val state = BatteryClampStandIn(1, 13.50, 612, 4.25, 80, 94)
        repeat(10) { answerNextWrite(gatt, state.answerVoltage()) }
        confirmTip() // retry
        repeat(10) { answerNextWrite(gatt, state.answerVoltage()) }

        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals(app.getString(R.string.batteytype_voltagetitle3),
            tip.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun nextWithNoBatteryChosenAsksForOne() {
        val select = Robolectric.buildActivity(BatterySelectActivity::class.java).setup().also { opened += it }.get()
        select.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.tip_battery_select), ShadowToast.getTextOfLatestToast())
    }

    /** The standard list (CCA first) hands its range to the capacity screen. */
    private fun chooseTheCcaStandard(): BatteryStandardSelectActivity {
        val standards = Robolectric.buildActivity(BatterySelectActivity::class.java,
            android.content.Intent(app, BatterySelectActivity::class.java).putExtra("type", BatterySelectActivity.TYPE_STANDARD))
            .setup().also { opened += it }.get()
        val rv = standards.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        standards.findViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(standards).nextStartedActivity
        return Robolectric.buildActivity(BatteryStandardSelectActivity::class.java, next).setup().also { opened += it }.get()
    }

    /**
     * What the capacity screen stores when the clamp answers a battery test (its 106 reply): the clamp's frame read by
     * BaseCmd, then saved. The screen itself cannot send the capacity frame in this tree (BaseCmd.setBatteryCapacity
     * cuts a header, mDataStartCmd, that the first commit has empty), so the test starts from the stored result.
     */
    private fun aStoredBatteryTest(): BatteryResult {
        val frame = BatteryClampStandIn(0, 12.48, 612, 4.25, 80, 94).answerBatteryTest()
        val result = com.evtavo.baselib.battery.cmd.BaseCmd(TCBleAPI.getDefault(app))
            .getBatteryTestData("600", com.evtavo.baselib.utils.MLog.byteArrayToHexStr(frame))
        result.type = 0
        result.standard = "SAE"
        result.unit = "CCA"
        com.evtavo.baselib.bean.DaoManager.insertBatteryResult(app.applicationContext, result)
        return result
    }

    @Test
    fun theHistoryListsAStoredBatteryTestAndItsResultMakesAndOpensItsPdf() {
        aStoredBatteryTest()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ll_report).performClick()
        val history = Robolectric.buildActivity(AllReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.findViewById<RecyclerView>(R.id.test_report_rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.title_test_battery), row.findViewById<TextView>(R.id.title).text.toString())

        row.performClick()
        val shown = shadowOf(history).nextStartedActivity
        assertEquals(TestResultsActivity::class.java.name, shown.component?.className)
        val result = Robolectric.buildActivity(TestResultsActivity::class.java, shown).setup().also { opened += it }.get()
        assertEquals("12.48V", value(result, R.id.riv_voltage))
        assertEquals("600CCA", value(result, R.id.tv_inputCCA))
        assertEquals("SAE", value(result, R.id.riv_input_standard))

        // the result's PDF report (OpenPDF), then opened in the TPMS PDF viewer
        val pdf = result.findViewById<TextView>(R.id.tv_create_pdf)
        pdf.performClick()
        assertTrue(idleUntil { pdf.text.toString() == app.getString(R.string.OPEN_PDF) })
        idleUntil(700) { false } // the button takes no second click for 500 ms
        pdf.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = shadowOf(result).nextStartedActivity
        assertEquals(com.zenmeno.tpms.activity.PdfViewActivity::class.java.name, viewer.component?.className)
        assertTrue(java.io.File(viewer.getStringExtra("name")!!).length() > 0)
    }

    /**
     * Report upload: a battery test's result, opened, is uploaded to the report host (the back-end stand-in); the report
     * page's address is kept for the result and the share button shows; opened again in the same language, it is not sent again.
     */
    @Test
    fun anOpenedResultIsUploadedToTheReportHostOnce() {
        val server = standin.server.BackEndStandIn.shared
        val stored = aStoredBatteryTest()
        val before = server.batteryReports.size
        val openFromTheHistory = {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()
            shadowOf(Looper.getMainLooper()).idle()
            home.findViewById<View>(R.id.ll_report).performClick()
            val history = Robolectric.buildActivity(AllReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
            shadowOf(Looper.getMainLooper()).idle()
            val list = history.findViewById<RecyclerView>(R.id.test_report_rv)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            Robolectric.buildActivity(TestResultsActivity::class.java, shadowOf(history).nextStartedActivity).setup().also { opened += it }.get()
        }

        val shown = openFromTheHistory()
        assertTrue(idleUntil { server.batteryReports.size > before })
        val report = server.batteryReports[before + 1L]!!
        assertEquals(stored.id.toString(), report["id"])
        assertEquals("0", report["type"])
        assertEquals("12.48V", report["voltage"])
        assertEquals("600CCA", report["inputCCA"])
        assertEquals("SAE", report["standard"])
        assertTrue(idleUntil { shown.findViewById<View>(R.id.tv_toolbar_right).visibility == View.VISIBLE })
        assertEquals("${server.url}Home/BatteryClips/view?id=${before + 1}",
            com.evtavo.baselib.utils.PreferencesManager.getInstance(app).get("easy_url_" + stored.id))

        openFromTheHistory()
        idleUntil(500) { false }
        assertEquals(before + 1, server.batteryReports.size)
    }

    @Test
    fun aCapacityOutsideTheStandardsRangeIsRefused() {
        val capacity = chooseTheCcaStandard()
        capacity.findViewById<EditText>(R.id.et_value).setText("2500")
        capacity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.tip_enter_suitable_value, 100, 2000), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Cranking: with no link, the system test scans, finds the clamp by its name, checks the link, then times the start
     * from the voltage drop below the rest voltage to the rise above it, shows the lowest voltage and saves the result.
     */
    @Test
    fun theSystemTestFindsTheClampAndTimesTheEngineStart() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ll_open_system_test).performClick()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        assertTrue(idleUntil { shadowOf(adapter).leScanCallbacks.isNotEmpty() })
        val clamp = adapter.getRemoteDevice("AA:BB:CC:DD:EE:02")
        shadowOf(clamp).setName("BST360-01")
        shadowOf(adapter).leScanCallbacks.single().onLeScan(clamp, -50, ByteArray(0))
        val gatt = acceptGatt(clamp)
        val state = BatteryClampStandIn(0, 12.60, 0, 0.0, 0, 0)
        answerNextWrite(gatt, state.answerAccepted()) // link check
        answerNextWrite(gatt, state.answerAccepted()) // state query, 1.5 s later
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SystemTestActivity::class.java.name, started.component?.className)

        val test = Robolectric.buildActivity(SystemTestActivity::class.java, started).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        confirmTip() // all loads off
        answerNextWrite(gatt, state.answerVoltage()) // rest voltage 12.60
        assertEquals(app.getString(R.string.click_sure_start_engine_test),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
        confirmTip() // engine start
        for (v in listOf(11.10, 10.20, 10.80, 12.90)) {
            state.voltage = v
            answerNextWrite(gatt, state.answerVoltage())
        }
        assertEquals(app.getString(R.string.start_finish), test.findViewById<TextView>(R.id.tv_tip_start).text.toString())
        assertEquals("10.2" + app.getString(R.string.start_v_normal), value(test, R.id.riv_start_voltage))
        assertEquals(app.getString(R.string.start_voltage_normal), test.findViewById<TextView>(R.id.tv_start_state).text.toString())
        val saved = com.evtavo.baselib.bean.DaoManager.queryAllResult(app)!!.single()
        assertEquals(1, saved.type)
        assertEquals("10.2", saved.startVoltage)
    }

    /**
     * Charging: 200 readings at idle give the charging voltage and the diode ripple, then 10 at raised revs give the
     * no-load voltage; the result is saved and shown as a report.
     */
    @Test
    fun theChargingTestMeasuresRippleAndTheVoltageAtRaisedRevs() {
        val gatt = connectClamp()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ll_charge_health).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(RechargeTestActivity::class.java.name, started.component?.className)
        val test = Robolectric.buildActivity(RechargeTestActivity::class.java, started).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        val state = BatteryClampStandIn(0, 13.80, 0, 0.0, 0, 0)
        confirmTip() // engine running
        repeat(200) {
            state.voltage = if (it % 2 == 0) 13.80 else 13.90
            answerNextWrite(gatt, state.answerVoltage())
        }
        assertEquals(app.getString(R.string.stage_increase_speed_tips),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
        confirmTip() // revs raised
        state.voltage = 14.20
        repeat(10) { answerNextWrite(gatt, state.answerVoltage()) }

        val saved = com.evtavo.baselib.bean.DaoManager.queryAllResult(app)!!.single()
        assertEquals(2, saved.type)
        assertEquals("13.85", saved.onLoadVoltage)
        assertEquals("14.2", saved.noLoadVoltage)
        assertTrue(test.isFinishing)
        val report = Robolectric.buildActivity(RechargeTestActivity::class.java, shadowOf(test).nextStartedActivity).setup().also { opened += it }.get()
        assertEquals("14.2" + app.getString(R.string.v_normal), value(report, R.id.riv_no_load_voltage))
        assertEquals(String.format(app.getString(R.string.ripple_voltage), "12.00"),
            report.findViewById<TextView>(R.id.tv_diode_ripple).text.toString())
    }

    /** A charging voltage below 10 V is compared with the voltage at raised revs as a number, not as text. */
    @Test
    fun aChargingVoltageBelowTenVoltsStaysTheChargingVoltage() {
        val gatt = connectClamp()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ll_charge_health).performClick()
        Robolectric.buildActivity(RechargeTestActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }
        shadowOf(Looper.getMainLooper()).idle()

        val state = BatteryClampStandIn(0, 9.80, 0, 0.0, 0, 0)
        confirmTip() // engine running
        repeat(200) { answerNextWrite(gatt, state.answerVoltage()) }
        confirmTip() // revs raised
        state.voltage = 14.20
        repeat(10) { answerNextWrite(gatt, state.answerVoltage()) }

        val saved = com.evtavo.baselib.bean.DaoManager.queryAllResult(app)!!.single()
        assertEquals("9.80", saved.onLoadVoltage)
        assertEquals("14.2", saved.noLoadVoltage)
    }
}
