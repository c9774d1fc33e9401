package com.zenmeno.tpms.future.utils.bluetooth;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import kotlin.Unit;

/**
 * Tells the connect callback, once the tool's services are found, that the link is ready.
 */
public final class BleCoreServicesDiscoveredCallback {
    private BleCoreServicesDiscoveredCallback() {
    }

    public static Unit notifyConnected(BleCore.ConnectCallback callback, BleDevice device) {
        if (callback != null) {
            callback.onConnect(false);
            callback.onConnected(device);
        }
        return Unit.INSTANCE;
    }
}
