/*
 * Wraps the adapter's BLE scanner and passes each scan result, as the device and its signal
 * strength, and each scan failure, as an error code, to one callback. A single ScanCallback object
 * is reused so that stopScan can stop the scan that startScan began.
 */
package com.evtavo.connect.physics.bluetooth.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/** BLE scan for BluetoothScanManager. */
@SuppressLint("MissingPermission")
public class BluetoothLeScannerManager {
    public interface BluetoothLeScannerManagerCallBack {
        void onScanResult(BluetoothDevice bluetoothDevice, int rssi);

        void onStopScan();

        void onStartScan();

        void onScanFailed(int errorType);
    }

    private final BluetoothAdapter mAdapter;
    private final BluetoothLeScannerManagerCallBack mCallBack;
    /**
     * The platform matches a scan to stop by this object, so the same instance has to go to both
     * startScan and stopScan.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            mCallBack.onScanResult(result.getDevice(), result.getRssi());
        }

        @Override
        public void onScanFailed(int errorCode) {
            mCallBack.onScanFailed(errorCode);
        }
    };

    public BluetoothLeScannerManager(BluetoothAdapter adapter, BluetoothLeScannerManagerCallBack callBack) {
        mAdapter = adapter;
        mCallBack = callBack;
    }

    public void startScan() {
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null while Bluetooth is off. In that case the callback
        // gets failure -1, and onStartScan is not called.
        if (scanner == null) {
            mCallBack.onScanFailed(-1);
            return;
        }
        mCallBack.onStartScan();
        scanner.startScan(mScanCallback);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        // onStopScan is reported even when there was no scanner to stop.
        mCallBack.onStopScan();
    }
}
