package com.evtavo.connect.physics.entity;

import java.util.List;

/** The version records of the DPU's answer to 2105, in its order: boot version, then downloadbin version. */
public class DPUSoftInfo {
    private final String bootVersion;
    private final String downloadSersion;

    public DPUSoftInfo(List<String> info) {
        bootVersion = info.size() > 0 ? info.get(0) : "";
        downloadSersion = info.size() > 1 ? info.get(1) : "";
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public String getDownloadSersion() {
        return downloadSersion;
    }
}
