/*
 * Static notification hooks for a BLE central role, each taking an FscBleCentralCallbacks object
 * followed by event data such as a GATT handle, device address, connect type, status code,
 * received bytes or discovered services. Every body is empty, so each call returns at once without
 * touching the callback or its arguments, and callers may invoke them in any order.
 */
package ble.callbacks;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.brinovia.ble.controler.FscBleCentralCallbacks;
import com.brinovia.common.bean.ConnectType;
import com.brinovia.common.bean.FscDevice;

import java.util.List;

/**
 * Declared abstract with only static members, so it is never instantiated and serves as a holder
 * for these hooks.
 */
public abstract class BleCentralEvents {
    public static void notifyStateChanged(FscBleCentralCallbacks cb, int state, int count) {
    }

    public static void notifyConnected(FscBleCentralCallbacks cb, BluetoothGatt gatt, String address, ConnectType type) {
    }

    public static void notifyDisconnected(FscBleCentralCallbacks cb, BluetoothGatt gatt, String address, int status) {
    }

    public static void notifyDataReceived(FscBleCentralCallbacks cb, FscDevice device, int connectState, byte[] data) {
    }

    public static void notifyCharacteristicChanged(FscBleCentralCallbacks cb, BluetoothGatt gatt, String bluetoothAddress,
            BluetoothGattService gattService, BluetoothGattCharacteristic gattCharacteristic) {
    }

    public static void notifyStatus(FscBleCentralCallbacks cb, int code) {
    }

    public static void notifyDeviceAddress(FscBleCentralCallbacks cb, String address) {
    }

    public static void notifyDeviceName(FscBleCentralCallbacks cb, String name) {
    }

    public static void notifyCharacteristicValue(FscBleCentralCallbacks cb, String address,
            BluetoothGattCharacteristic gattCharacteristic, String uuid, String name, byte[] arr) {
    }

    /**
     * serviceList is a raw List, so no element type is checked on the way in.
     */
    public static void notifyServicesDiscovered(FscBleCentralCallbacks cb, BluetoothGatt gatt,
            String macAddress, List serviceList) {
    }
}
