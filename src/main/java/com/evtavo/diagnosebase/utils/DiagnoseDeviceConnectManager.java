/*
 * Closes the current device and reports device details through the DiagnoseCallback. Each report
 * is a fresh Message with what 25. Its Bundle names the detail under device_information_key and
 * carries the value under device_information_value. The value is a boolean for disconnect and an
 * int for status and link mode, so the receiver must read it according to the key.
 */
package com.evtavo.diagnosebase.utils;

import android.os.Bundle;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;

public class DiagnoseDeviceConnectManager {
    private final static String TAG = "DiagnoseDeviceConnectManager";
    private final DiagnoseCallback callback;

    public DiagnoseDeviceConnectManager(DiagnoseCallback callback) {
        this.callback = callback;
    }

    // 连接模式 3 时细分为 4（独立芯片）或 5（独立芯片以太网）
    private int transformDiagnoseService() {
        int linkmode = DeviceFactoryManager.getInstance().getLinkMode();
        // The standalone chip check comes first, so a device reporting both gets 4; with neither,
        // 3 stays, and any other mode is returned unchanged.
        if (linkmode == 3) {
            linkmode = DeviceFactoryManager.getInstance().isStandAloneChip(Utils.getApp()) ? 4 :
                    (DeviceFactoryManager.getInstance().isStandAloneChipEthernet(Utils.getApp()) ?
                            5 :
                            3);
        }
        return linkmode;
    }

    public void disconnectBluetooth() {
        // The connection flag is cleared before closing, so it already reads false while the
        // device shuts down.
        DiagnoseConstants.driviceConnStatus = false;
        DeviceFactoryManager.getInstance().closeCurrentDevice();
    }

    /**
     * Same as disconnectBluetooth, but closes through physicalCloseCurrentDevice.
     */
    public void disconnectBluetoothPhysicalLink() {
        DiagnoseConstants.driviceConnStatus = false;
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
    }

    public void sendServerMessageWithDeviceInformationDisconnect(boolean flag) {
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_disconnect");
        bundle.putBoolean("device_information_value", flag);
        msg.setData(bundle);
        callback.sendServerMessage(msg);
    }

    public void sendServerMessageWithDeviceInformationStatus() {
        // No message is sent when there is no current device.
        IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
        if (iPhysics != null) {
            sendServerMessageWithDeviceInformationStatus(iPhysics.getState());
        }
    }

    public void sendServerMessageWithDeviceLinkmodeInformation() {
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_linkmode");
        // Sends the mode mapped by transformDiagnoseService, not the raw link mode.
        bundle.putInt("device_information_value", transformDiagnoseService());
        msg.setData(bundle);
        callback.sendServerMessage(msg);
    }

    public void sendServerMessageWithDeviceInformationStatus(int status) {
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_status");
        bundle.putInt("device_information_value", status);
        msg.setData(bundle);
        callback.sendServerMessage(msg);
    }
}
