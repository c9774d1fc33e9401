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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
}
