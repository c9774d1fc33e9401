package com.evtavo.connect.physics.ethernet;

import android.content.Context;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.BasePhysics;

/** The Ethernet (DoIP) link of a stand-alone chip; DPUUSBDevice reports none on this program. */
public class DPUEthernetManager extends BasePhysics {
    public DPUEthernetManager(DeviceFactoryManager manager, Context context, boolean isFix, String serialNo) {
        super(context, isFix, serialNo);
    }

    public void connectNetwork() {
        onConnectFail();
    }
}
