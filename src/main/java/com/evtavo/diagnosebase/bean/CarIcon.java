package com.evtavo.diagnosebase.bean;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * One vehicle software the device holds: its package id, English and Chinese names, highest version found, its folder
 * and whether it is downloaded.
 */
public class CarIcon {

    private String softPackageId;
    private String name;
    private String name_zh;
    private String maxversion;
    private String vehiclePath;
    private boolean isDownload;

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getMaxversion() {
        return maxversion;
    }

    public void setMaxversion(String maxversion) {
        this.maxversion = maxversion;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    /** The brand name in the app's language: the Chinese name under a Chinese locale when there is one. */
    public String getCarBrand(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null && "zh".equals(locale.getLanguage()) && !TextUtils.isEmpty(name_zh)) {
            return name_zh;
        }
        return name;
    }
}
