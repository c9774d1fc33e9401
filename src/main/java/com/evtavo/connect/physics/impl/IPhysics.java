package com.evtavo.connect.physics.impl;

import android.content.Context;

import com.evtavo.connect.physics.LinkParameters;
import com.evtavo.connect.physics.listener.OnIpGeneralListener;

import java.io.OutputStream;

/**
 * One link to the DPU (Bluetooth, USB, WiFi, serial port, Ethernet, simulator). A command written
 * with command_wait set is answered through setCommand by the link's read thread.
 */
public interface IPhysics {
    String ACTION_DIAG_CONNECTED = "com.evtavo.connect.DIAG_CONNECTED";
    String ACTION_DPU_DEVICE_CONNECT_SUCCESS = "com.evtavo.connect.DPU_DEVICE_CONNECT_SUCCESS";
    String ACTION_DPU_DEVICE_CONNECT_FAIL = "com.evtavo.connect.DPU_DEVICE_CONNECT_FAIL";
    String ACTION_DPU_DEVICE_CONNECT_DISCONNECTED = "com.evtavo.connect.DPU_DEVICE_CONNECT_DISCONNECTED";
    // Kept apart from DownloadBinUpdate's DOWNLOADBIN_* codes (0x01-0x14), which the same listener
    // (FirmwareFixNewScene.DownloadUpgradeListener) receives and onDownloadBinUpdate handles.
    int OPERATION_SUCCESS = 0x100;
    int OPERATION_FAILED = 0x101;
    int OPERATION_PROGRESS = 0x102;
    int OPERATION_DONT_ALLOW = 0x103;

    String getCommand();

    void setCommand(String command);

    /** The TPMS-gun side's form (its callers clear the slot with ""): the same answer slot. */
    default void setCommand(String command, boolean isTpmsGun) {
        setCommand(command);
    }

    boolean getCommand_wait();

    void setCommand_wait(boolean wait);

    void setCommandStatus(boolean status);

    OutputStream getOutputStream();

    Context getContext();

    String getDeviceName();

    int getState();

    void closeDevice();

    void physicalCloseDevice();

    void setLinkParameters(LinkParameters parameters);

    void setIsTruckReset(boolean isTruckReset);

    boolean getIsRemoteClientDiagnoseMode();

    void setIsRemoteClientDiagnoseMode(boolean isRemoteClientDiagnoseMode);

    boolean getIsSupportOneRequestMoreAnswerDiagnoseMode();

    void setIsSupportOneRequestMoreAnswerDiagnoseMode(boolean isSupport);

    OnIpGeneralListener<String> getOnGeneralListener();

    /** Receives the steps of updateDownloadBinPlus. */
    void setOnGeneralListener(OnIpGeneralListener<String> listener);

    /** The firmware repair run over this link, reported step by step to the general listener. */
    void updateDownloadBinPlus();
}
