/*
 * Defers one of two static calls on a GATT callback object, passing it the BluetoothGatt captured
 * at construction, so the call can run later through a Runnable.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import com.brinovia.wifi.ble.FscBleCentralApiImp$d;

public final class BleGattCallbackRunnable implements Runnable {

    // Selects which callback action run() performs
    public final int mode;
    public final FscBleCentralApiImp$d callback;
    public final BluetoothGatt gatt;

    public BleGattCallbackRunnable(FscBleCentralApiImp$d gattCallback, BluetoothGatt bluetoothGatt, int mode) {
        this.callback = gattCallback;
        this.gatt = bluetoothGatt;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FscBleCentralApiImp$d gattCallback = this.callback;
        // Mode 0 calls b; every other value calls a, so an unexpected mode still runs a rather
        // than doing nothing.
        switch (mode) {
            case 0:
                FscBleCentralApiImp$d.b(gattCallback, this.gatt);
                return;
            default:
                FscBleCentralApiImp$d.a(gattCallback, this.gatt);
                return;
        }
    }
}
