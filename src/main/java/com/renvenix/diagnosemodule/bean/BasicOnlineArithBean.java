package com.renvenix.diagnosemodule.bean;

/**
 * The engine's request for an online calculation (a key or code the server works out): the software id, the calculation type and the input as hex digits.
 */
public class BasicOnlineArithBean extends BasicBean {

    private String softID;

    private int ariType;

    private String hexData;

    public String getSoftID() {
        return softID;
    }

    public void setSoftID(String softID) {
        this.softID = softID;
    }

    public int getAriType() {
        return ariType;
    }

    public void setAriType(int ariType) {
        this.ariType = ariType;
    }

    public String getHexData() {
        return hexData;
    }

    public void setHexData(String hexData) {
        this.hexData = hexData;
    }
}
