package com.evtavo.connect.physics.wifi;

import android.content.Context;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.BasePhysics;

/**
 * The WiFi link. The DPU's access-point address and port are not part of this program, so a
 * WiFi connect reports failure and the app falls back to Bluetooth.
 */
public class DPUWiFiManager extends BasePhysics {
    public DPUWiFiManager(DeviceFactoryManager manager, Context context, boolean isFix, String serialNo) {
        super(context, isFix, serialNo);
    }

    public void connect(int wifiMode) {
        onConnectFail();
    }
}
