/*
 * Opening only asks DPUUSBDevice whether a device is attached and returns its code. No streams are
 * set, so a 0 leaves the link's state as it was.
 */
package com.evtavo.connect.physics.usb;

import android.content.Context;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.BasePhysics;

/** The USB link: open gives 0 when a DPU is attached, -1 when none is. */
public class DPUUSBManager extends BasePhysics {
    public DPUUSBManager(DeviceFactoryManager manager, Context context, boolean isFix, String serialNo) {
        super(context, isFix, serialNo);
    }

    public int open() {
        return open(false);
    }

    public int open(boolean isQuiet) {
        int code = new DPUUSBDevice(mContext, mContext.getPackageName() + ".USB_PERMISSION").queryDevice();
        // A quiet open reports nothing. Otherwise a missing device broadcasts connect failure.
        if (code != 0 && !isQuiet) {
            onConnectFail();
        }
        return code;
    }
}
