package com.evtavo.connect.physics.entity;

/**
 * The fields of the DPU's hardware-information answer (command 2103), in the order the answer gives them:
 * the serial number first, then the device id. A missing field stays null.
 */
public class DPUHardwareInfo {
    private final String serialNo;
    private final String id;

    public DPUHardwareInfo(String[] info) {
        serialNo = info != null && info.length > 0 ? info[0] : null;
        id = info != null && info.length > 1 ? info[1] : null;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getId() {
        return id;
    }
}
