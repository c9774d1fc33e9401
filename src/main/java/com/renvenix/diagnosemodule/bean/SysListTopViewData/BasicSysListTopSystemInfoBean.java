package com.renvenix.diagnosemodule.bean.SysListTopViewData;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

/**
 * One system of the system-scan topology: a system status (id, name, fault codes) with its abbreviation, the line
 * (bus) it sits on and its colour type, its scan status (STATUS_*), whether it is being scanned or chosen, its system
 * type code (the ADAS type codes of utils/AdasUtil), whether it is an ADAS system and its place in the ADAS order.
 */
public class BasicSysListTopSystemInfoBean extends BasicSystemStatusBean {
    public static final int STATUS_NOT_SCAN = 0;
    public static final int STATUS_FINISH_NORMAL = 1;
    public static final int STATUS_FINISH_ABNORMAL = 2;
    public static final int STATUS_NOT_EQUIP = 3;
    public static final int STATUS_SCANNED_NO_CHECK_DTC = 4;

    private String abbrSystem;
    private String topLineName;
    private int colorType;
    private int scanStatus;
    private boolean scanning;
    private boolean bChoice;
    private String systemType = "0";
    private boolean adasSytem;
    private int sysTypeSort;

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public boolean isADASSytem() {
        return adasSytem;
    }

    public void setADASSytem(boolean adasSytem) {
        this.adasSytem = adasSytem;
    }

    public int getSysTypeSort() {
        return sysTypeSort;
    }

    public void setSysTypeSort(int sysTypeSort) {
        this.sysTypeSort = sysTypeSort;
    }

    public String getAbbrSystem() {
        return abbrSystem;
    }

    public void setAbbrSystem(String abbrSystem) {
        this.abbrSystem = abbrSystem;
    }

    public String getTopLineName() {
        return topLineName;
    }

    public void setTopLineName(String topLineName) {
        this.topLineName = topLineName;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public boolean isbChoice() {
        return bChoice;
    }

    public void setbChoice(boolean bChoice) {
        this.bChoice = bChoice;
    }

}
