/*
 * Mutable holder for one device row in the Bluetooth list: name, address, paired and connected
 * flags, a wait text, the platform device object and signal strength. Each value is set and read
 * through plain accessors with no checks.
 */
package com.evtavo.connect.physics.entity;

import android.bluetooth.BluetoothDevice;

/** One row of the Bluetooth device list. */
public class BluetoothListDto {
    private String bluetoothName;
    private String bluetoothAddress;
    /**
     * Both status flags stay false until a caller sets them.
     */
    private boolean bluetoothPairStatus;
    private boolean bluetoothConnStatus;
    private String bluetoothConnWait;
    /**
     * Kept apart from the name and address strings. Each setter changes only its own field, so
     * nothing here keeps the three in step.
     */
    private BluetoothDevice bluetoothDevice;
    private int rssi;

    public String getBluetoothName() { return bluetoothName; }
    public void setBluetoothName(String bluetoothName) { this.bluetoothName = bluetoothName; }
    public String getBluetoothAddress() { return bluetoothAddress; }
    public void setBluetoothAddress(String bluetoothAddress) { this.bluetoothAddress = bluetoothAddress; }
    public boolean getBluetoothPairStatus() { return bluetoothPairStatus; }
    public void setBluetoothPairStatus(boolean bluetoothPairStatus) { this.bluetoothPairStatus = bluetoothPairStatus; }
    public boolean getBluetoothConnStatus() { return bluetoothConnStatus; }
    public void setBluetoothConnStatus(boolean bluetoothConnStatus) { this.bluetoothConnStatus = bluetoothConnStatus; }
    public String getBluetoothConnWait() { return bluetoothConnWait; }
    public void setBluetoothConnWait(String bluetoothConnWait) { this.bluetoothConnWait = bluetoothConnWait; }
    public BluetoothDevice getBluetoothDevice() { return bluetoothDevice; }
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) { this.bluetoothDevice = bluetoothDevice; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
}
