package com.evtavo.diagnosebase;

/**
 * How a diagnosis session is entered: plainly, by one of the auto-search (VIN identification) ways or for the TPMS
 * tool. An auto-search mode carries the argument the engine gets for it (AutoSearchSetArgs); the INPUT and OFFLINE
 * arguments are format patterns that take the VIN.
 */
public enum DiagnoseMode {
    DEFAULT(""),
    AUTOSEARCH_DEFAULT("AUTOSEARCH"),
    AUTOSEARCH_INPUT("AUTOSEARCH_VIN:%s"),
    AUTOSEARCH_OFFLINE("AUTOSEARCH_OFFLINE_VIN:%s"),
    AUTOSEARCH_AIT("AUTOSEARCH_AIT"),
    AUTOSEARCH_ADAS("AUTOSEARCH_ADAS"),
    AUTOSEARCH_ENTER_CAR("AUTOSEARCH_ENTER_CAR"),
    AUTO_SEARCH_OPEN("AUTOSEARCH_OPEN"),
    TPMS_GUN(""),
    TPMS_SERIALPORT("");

    private final String autoType;

    DiagnoseMode(String autoType) {
        this.autoType = autoType;
    }

    public String getAutoType() {
        return autoType;
    }
}
