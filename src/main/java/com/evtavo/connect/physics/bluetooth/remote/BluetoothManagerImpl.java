package com.evtavo.connect.physics.bluetooth.remote;

/** Broadcasts of the Bluetooth link, as BluetoothScanManager and BluetoothPop listen for them. */
public final class BluetoothManagerImpl {
    public static final String ACTION_BT_DEVICE_CON_CONING = "action.bt.device.con.coning";
    public static final String ACTION_BT_DEVICE_CON_SUCCESS = "action.bt.device.con.success";
    public static final String ACTION_BT_DEVICE_CON_FAIL = "action.bt.device.con.fail";
    public static final String ACTION_BT_DEVICE_CON_LOST = "action.bt.device.con.lost";

    private BluetoothManagerImpl() {
    }
}
