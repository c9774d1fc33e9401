package standin.obd

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Puts the OBD adapter stand-in on the far end of Robolectric's Bluetooth: a bonded device of the given name and
 * address whose RFCOMM socket (Robolectric hands out one socket for every device) carries the app's writes to the
 * stand-in and its replies back.
 */
object ObdAdapterLink {
    const val NAME = "OBDII"
    const val ADDRESS = "00:1D:A5:68:98:8B"

    fun attach(name: String = NAME, address: String = ADDRESS): ObdAdapterStandIn {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device: BluetoothDevice = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        return ObdAdapterStandIn(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder).start()
    }
}
