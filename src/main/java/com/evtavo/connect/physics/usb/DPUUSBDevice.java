/*
 * Reads the USB service's current device list. queryDevice gives 0 when any device is attached,
 * whatever kind it is, and -1 when none is or the service is unavailable.
 */
package com.evtavo.connect.physics.usb;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/** Looks for a DPU on the USB bus. queryDevice: 0 found, -1 none. */
public class DPUUSBDevice {
    private final UsbManager mUsbManager;

    public DPUUSBDevice(Context context, String permissionAction) {
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public int queryDevice() {
        return mUsbManager != null && !mUsbManager.getDeviceList().isEmpty() ? 0 : -1;
    }

    public boolean queryIsMatchDevice(Intent intent) {
        // Matches any intent whose device extra is a UsbDevice; the device itself is not examined.
        return intent != null && intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) instanceof UsbDevice;
    }

    /** No stand-alone chip is known to this program. */
    public boolean isStandAloneChip() {
        return false;
    }

    public boolean isStandAloneChip(Intent intent) {
        return false;
    }

    public boolean isStandAloneChipEthernet() {
        return false;
    }

    public boolean isStandAloneChipEthernet(Intent intent) {
        return false;
    }

    public void close() {
    }
}
