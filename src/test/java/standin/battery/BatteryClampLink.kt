package standin.battery

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The battery clamp stand-in (com.evtavo.baselib.standin.BatteryClampStandIn) on the far end of Robolectric's BLE: the
 * GATT service the tester finds on connect (notify fff1, write fff2) and the clamp's answers as notifications.
 */
object BatteryClampLink {
    val SERVICE_UUID: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    val NOTIFY_UUID: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    val WRITE_UUID: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")

    /** The clamp's battery service, to add to a link as discoverable. */
    fun service() = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(NOTIFY_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
        addCharacteristic(BluetoothGattCharacteristic(WRITE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
    }

    /** What the app last wrote to the clamp on [gatt]. */
    fun lastWrite(gatt: BluetoothGatt): ByteArray? = gatt.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID).value

    /** The clamp sends [frame] on its notify characteristic. */
    fun notify(gatt: BluetoothGatt, frame: ByteArray) {
        val c = gatt.getService(SERVICE_UUID).getCharacteristic(NOTIFY_UUID)
        c.value = frame
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, c)
    }
}
