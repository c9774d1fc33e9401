/*
 * Connects TCBleAPI to a battery clamp through Robolectric's Bluetooth shadows, runs a battery
 * test through BaseCmd and checks the parsed BatteryResult. The connect helper starts the blocking
 * connection on its own thread, while the test thread completes the GATT link. The clamp's answer
 * is then delivered as a notification, which BaseCmd passes to its listener.
 */
package com.evtavo.baselib.battery.api

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.standin.BatteryClampStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.battery.BatteryClampLink
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class TCBleAPITest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val address = "AA:BB:CC:DD:EE:01"

    /** Opens the GATT link to the clamp (openConnection waits on its own thread until the services are found). */
    private fun connect(api: TCBleAPI): BluetoothGatt {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val done = AtomicBoolean()
        val opened = AtomicBoolean()
        // startConnection blocks until services are found, so it runs off the test thread, which
        // must drive the callbacks that unblock it.
        Thread { opened.set(api.startConnection("BST360", address)); done.set(true) }.start()
        val end = System.currentTimeMillis() + 10000
        var gatt: BluetoothGatt? = null
        while (!done.get() && System.currentTimeMillis() < end) {
            // The GATT appears only once the API has opened it, and it is set up once: the clamp's
            // service is made discoverable, then the connected state is reported.
            if (gatt == null) {
                gatt = shadowOf(device).bluetoothGatts.firstOrNull()
                gatt?.let {
                    shadowOf(it).addDiscoverableService(BatteryClampLink.service())
                    shadowOf(it).gattCallback.onConnectionStateChange(it, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
                }
            }
            // Main-looper work posted by the API runs here; the loop ends when startConnection
            // returns or after 10 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(opened.get())
        return gatt!!
    }

    @Test
    fun aBatteryTestOverBleComesBackAsAResult() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions on newer Android versions,
        // so they are granted before any GATT call.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val clamp = BatteryClampStandIn(1, 12.48, 612, 4.25, 80, 94)
        val api = TCBleAPI(app)
        val gatt = connect(api)
        assertTrue(api.isConnected)

        val cmd = BaseCmd(api)
        var answer: String? = null
        cmd.setOnBleDataChangeListener { code, info -> if (code == BaseCmd.BATTERY_TEST) answer = info }
        assertTrue(cmd.setBatteryTest())
        // the clamp notifies its answer on the notify characteristic
        BatteryClampLink.notify(gatt, clamp.answerBatteryTest())
        shadowOf(Looper.getMainLooper()).idle()

        // 650 is the rated CCA; with 612 measured, getSOH's square law would give under 90, so the
        // expected 94 is the clamp's own value.
        val result: BatteryResult = cmd.getBatteryTestData("650", answer!!)
        assertEquals("1", result.state)
        assertEquals("12.48", result.voltage)
        assertEquals("612.00", result.cca)
        assertEquals("4.25", result.resistance)
        // a named clamp reports its own SOC and SOH
        assertEquals("80", result.soc)
        assertEquals("94", result.soh)
    }

    @Test
    fun writingWithoutALinkFails() {
        val cmd = BaseCmd(TCBleAPI(app))
        // No connection was made, so the write reports failure.
        assertFalse(cmd.setBatteryTest())
    }
}
