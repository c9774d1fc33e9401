package standin.tpms

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Puts the TPMS tool stand-in on the far end of Robolectric's BLE: a device of its name and address whose GATT
 * service is found on connect and whose answers come back as notifications. Returns the enabled adapter.
 */
object TpmsToolLink {
    fun attach(tool: TpmsToolStandIn): BluetoothAdapter {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Utils.init(app)
        BleInstance.releaseBle() // each test's App.onCreate calls BleInstance.init(), which keeps the first test's adapter
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(tool.address)
        shadowOf(device).setName(tool.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(tool.service)
            tool.notifier = { bytes ->
                tool.notifyCharacteristic.value = bytes
                shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tool.notifyCharacteristic)
            }
            shadowOf(gatt).notifyConnection(tool.address)
        }
        return adapter
    }
}
