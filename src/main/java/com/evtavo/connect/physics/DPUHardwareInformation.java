package com.evtavo.connect.physics;

import com.evtavo.connect.physics.entity.DPUHardwareInfo;

import java.util.HashMap;

/** The hardware information last read from the DPU, one holder per link (the key the caller names). */
public class DPUHardwareInformation {
    private static final HashMap<String, DPUHardwareInformation> instances = new HashMap<>();
    private DPUHardwareInfo mInfo;

    public static synchronized DPUHardwareInformation getInstance(String key) {
        DPUHardwareInformation information = instances.get(key);
        if (information == null) {
            information = new DPUHardwareInformation();
            instances.put(key, information);
        }
        return information;
    }

    public void putDPUHardwareInfo(DPUHardwareInfo info) {
        mInfo = info;
    }
}
