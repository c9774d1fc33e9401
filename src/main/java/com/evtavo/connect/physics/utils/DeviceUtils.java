package com.evtavo.connect.physics.utils;

import com.blankj.utilcode.util.SPUtils;
import com.evtavo.connect.physics.entity.DPUSoftInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What was read from each DPU, kept per serial number (the folder the diagnosis callers also name is not
 * needed for it): boot and downloadbin versions, hardware information; and whether the next downloadbin
 * update is for an old (103) device.
 */
public class DeviceUtils {
    private static final DeviceUtils instance = new DeviceUtils();
    private boolean mUpdate103Device;

    public static DeviceUtils getInstance() {
        return instance;
    }

    /** The versions saved for serialNo, or null when none were. */
    public DPUSoftInfo getDPUSoftInfo(String serialNo, String path) {
        String boot = SPUtils.getInstance().getString("dpu_boot_version_" + serialNo, null);
        String download = SPUtils.getInstance().getString("dpu_download_version_" + serialNo, null);
        if (boot == null && download == null) {
            return null;
        }
        return new DPUSoftInfo(Arrays.asList(boot == null ? "" : boot, download == null ? "" : download));
    }

    public void saveDPUSoftInfo(String serialNo, List<String> info) {
        DPUSoftInfo soft = new DPUSoftInfo(info);
        SPUtils.getInstance().put("dpu_boot_version_" + serialNo, soft.getBootVersion());
        saveDownloadVersion(serialNo, soft.getDownloadSersion());
    }

    public void saveDPUSoftInfo(String serialNo, String path, String[] info) {
        saveDPUSoftInfo(serialNo, new ArrayList<>(Arrays.asList(info)));
    }

    public void saveDownloadVersion(String serialNo, String version) {
        SPUtils.getInstance().put("dpu_download_version_" + serialNo, version);
    }

    public void saveDownloadVersion(String serialNo, String path, String version) {
        saveDownloadVersion(serialNo, version);
    }

    public void saveDPUHardwareInfo(String serialNo, String path, String[] info) {
        SPUtils.getInstance().put("dpu_hardware_info_" + serialNo, String.join(";", info));
    }

    public boolean getUpdate103Device() {
        return mUpdate103Device;
    }

    public void setUpdate103Device(boolean update103Device) {
        mUpdate103Device = update103Device;
    }
}
