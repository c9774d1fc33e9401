package com.renvenix.diagnosemodule.bean;

/**
 * One software id the engine asks the app to check (UI type 96 and its kin).
 */
public class BasicSoftIDBean extends com.renvenix.diagnosemodule.bean.BasicBean {

    private String softID;

    public String getSoftID() {
        return softID;
    }

    public void setSoftID(String softID) {
        this.softID = softID;
    }
}
