package com.evtavo.connect.physics.listener;

import android.bluetooth.BluetoothAdapter;

import com.evtavo.connect.physics.entity.BluetoothListDto;

import java.util.ArrayList;

/**
 * Scan and link events of BluetoothScanManager. State codes: 0 listener set, 100 list changed,
 * 180 connection failed.
 */
public interface OnBluetoothListener {
    void onBluetooth(BluetoothAdapter adapter, int state, ArrayList<BluetoothListDto> list, Object result);

    void onBluetoothConnSuccess(String address);

    void onBluetoothScanStart();

    void onBluetoothScanFinish();
}
