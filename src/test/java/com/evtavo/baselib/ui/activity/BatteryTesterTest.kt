package com.evtavo.baselib.ui.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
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
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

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
    }

    /** The battery store (DBManager) is a process-wide singleton that outlives the test's files: empty it. */
    @After
    fun emptyTheStore() {
        com.evtavo.baselib.bean.DaoManager.queryAllResult(app)?.forEach { com.evtavo.baselib.bean.DaoManager.deleteBatteryResult(app, it) }
    }

    private val service = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val notifyUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")

    /** Links the tester's shared BLE API to the clamp (the link opens on its own thread). */
    private fun connectClamp(): BluetoothGatt {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01")
        val done = AtomicBoolean()
        val api = TCBleAPI.getDefault(app)
        Thread { api.startConnection("BST360", device.address); done.set(true) }.start()
        var gatt: BluetoothGatt? = null
        val end = System.currentTimeMillis() + 10000
        while (!done.get() && System.currentTimeMillis() < end) {
            if (gatt == null) gatt = shadowOf(device).bluetoothGatts.firstOrNull()?.also {
                shadowOf(it).addDiscoverableService(BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                    addCharacteristic(BluetoothGattCharacteristic(notifyUuid,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
                    addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
                })
                shadowOf(it).gattCallback.onConnectionStateChange(it, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(api.isConnected)
        return gatt!!
    }

    @Test
    fun theBatteryChoiceReadsTheRestVoltageFromTheClampAndShowsIt() {
        val gatt = connectClamp()
        Robolectric.buildActivity(BatterySelectActivity::class.java).setup()
        // the clamp answers the voltage reading with its battery state
        val c = gatt.getService(service).getCharacteristic(notifyUuid)
        c.value = BatteryClampStandIn(1, 12.48, 612, 4.25, 80, 94).answerVoltage()
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, c)
        shadowOf(Looper.getMainLooper()).idle()

        val tip = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.current_voltage, "12.48"),
            tip.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(app.getString(R.string.batteytype_voltagetitle2),
            tip.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun nextWithNoBatteryChosenAsksForOne() {
        val select = Robolectric.buildActivity(BatterySelectActivity::class.java).setup().get()
        select.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.tip_battery_select), ShadowToast.getTextOfLatestToast())
    }

    /** The standard list (CCA first) hands its range to the capacity screen. */
    private fun chooseTheCcaStandard(): BatteryStandardSelectActivity {
        val standards = Robolectric.buildActivity(BatterySelectActivity::class.java,
            android.content.Intent(app, BatterySelectActivity::class.java).putExtra("type", BatterySelectActivity.TYPE_STANDARD))
            .setup().get()
        val rv = standards.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        standards.findViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(standards).nextStartedActivity
        return Robolectric.buildActivity(BatteryStandardSelectActivity::class.java, next).setup().get()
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
    fun theHistoryListsAStoredBatteryTestAndOpensItsResult() {
        aStoredBatteryTest()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ll_report).performClick()
        val history = Robolectric.buildActivity(AllReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.findViewById<RecyclerView>(R.id.test_report_rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.title_test_battery), row.findViewById<TextView>(R.id.title).text.toString())

        row.performClick()
        val shown = shadowOf(history).nextStartedActivity
        assertEquals(TestResultsActivity::class.java.name, shown.component?.className)
        val result = Robolectric.buildActivity(TestResultsActivity::class.java, shown).setup().get()
        fun value(id: Int) = result.findViewById<ResultItemView>(id).findViewById<TextView>(R.id.tv_value).text.toString()
        assertEquals("12.48V", value(R.id.riv_voltage))
        assertEquals("600CCA", value(R.id.tv_inputCCA))
        assertEquals("SAE", value(R.id.riv_input_standard))
    }

    @Test
    fun aCapacityOutsideTheStandardsRangeIsRefused() {
        val capacity = chooseTheCcaStandard()
        capacity.findViewById<EditText>(R.id.et_value).setText("2500")
        capacity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.tip_enter_suitable_value, 100, 2000), ShadowToast.getTextOfLatestToast())
    }
}
