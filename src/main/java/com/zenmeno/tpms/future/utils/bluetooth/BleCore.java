/*
 * Wraps one Android GATT link to the tool. connect() records the device, reports that a connection
 * is starting and opens the link. The callback then discovers services, turns on notifications for
 * the notify characteristic, stores the write characteristic and reports the link as ready.
 * Notifications on the notify characteristic go to onData, and write() sends bytes through the
 * stored characteristic. The fields gatt and writeCharacteristic are the shared state: isConnected
 * needs both set, and disconnect clears both. disconnect then reports onDisconnected if the link
 * had become ready, or onConnect(false) if it failed before that.
 */
package com.zenmeno.tpms.future.utils.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * One GATT link to the TPMS tool: frames are written to the write characteristic and the tool's
 * answers arrive as notifications of the notify characteristic.
 */
public class BleCore {
    /** Payloads longer than this are sent after a longer pause (see TpmsGunBleWriteApi). */
    public static final int BLE_MTU = 20;
    /**
     * The service that onServicesDiscovered looks up. If it is missing, or lacks either
     * characteristic below, the link is dropped.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * The descriptor that is written with ENABLE_NOTIFICATION_VALUE so the peripheral starts
     * sending notifications.
     */
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Event order for a good link: onConnect(true), then onConnect(false) and onConnected(device)
     * once services are found. onData follows for each notification, and onDisconnected comes only
     * when a ready link ends.
     */
    public interface ConnectCallback {
        void onConnect(boolean isConnecting);

        void onConnected(BleDevice device);

        void onDisconnected();

        void onData(byte[] value);
    }

    private final ConnectCallback callback;
    /**
     * Null when no link is open. disconnect clears it before closing, so that link's own
     * STATE_DISCONNECTED event fails the gatt == g check and does not run disconnect twice.
     */
    private BluetoothGatt gatt;
    /**
     * Set only after a successful service discovery. It marks readiness, and disconnect uses it to
     * choose which event to report.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BleDevice device;

    public BleCore(ConnectCallback callback) {
        this.callback = callback;
    }

    public void connect(Context context, BluetoothDevice remote) {
        // Built before connecting so that notifyConnected can hand the same record to onConnected.
        device = new BleDevice(remote.getAddress(), remote.getName());
        callback.onConnect(true);
        // With autoConnect false, Android makes a direct connection attempt; every result arrives
        // through gattCallback.
        gatt = remote.connectGatt(context, false, gattCallback);
    }

    /** Connected means the services were found and the write characteristic is known. */
    public boolean isConnected() {
        return gatt != null && writeCharacteristic != null;
    }

    public BleDevice getDevice() {
        return device;
    }

    public boolean write(byte[] data) {
        BluetoothGattCharacteristic c = writeCharacteristic;
        // Returns false without queuing anything while the link is not ready, or when data is
        // null.
        if (gatt == null || c == null || data == null) return false;
        c.setValue(data);
        // True only means Android accepted the write for sending; it does not confirm that the
        // tool received it.
        return gatt.writeCharacteristic(c);
    }

    public void disconnect() {
        // The field is read and cleared first, so a late callback from this gatt no longer matches
        // the gatt field.
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
        // A ready link reports onDisconnected. A link that never got its write characteristic,
        // including a failed discovery, reports onConnect(false) instead.
        if (writeCharacteristic != null) {
            writeCharacteristic = null;
            callback.onDisconnected();
        } else {
            callback.onConnect(false);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Being connected is not enough; the link counts as ready only after
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == g) {
                disconnect();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            // Any discovery failure drops the link, and because writeCharacteristic is still null,
            // listeners get onConnect(false).
            if (status != BluetoothGatt.GATT_SUCCESS || service == null
                    || service.getCharacteristic(WRITE_UUID) == null || service.getCharacteristic(NOTIFY_UUID) == null) {
                disconnect();
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
            // Enabling the characteristic locally alone is not enough; the CCC write asks the tool
            // to send. Without the descriptor, only the local enable is done.
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor ccc = notify.getDescriptor(CCC_UUID);
            if (ccc != null) {
                ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(ccc);
            }
            // Set after the notification setup; from here isConnected returns true.
            writeCharacteristic = service.getCharacteristic(WRITE_UUID);
            BleCoreServicesDiscoveredCallback.notifyConnected(callback, device);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Only values from the notify characteristic are forwarded; changes on other
            // characteristics are dropped.
            if (NOTIFY_UUID.equals(characteristic.getUuid())) callback.onData(characteristic.getValue());
        }
    };
}
