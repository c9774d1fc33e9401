package com.renvenix.diagnosemodule.bean;

/**
 * One fault code the engine asks the server's code library about: software id, help id (its system in characters 2-3), code id, small code and status id, as hex digits.
 */
public class BasicOnlineCodeLib extends BasicBean {

    private String softID;

    private String helpID;

    private String codeID;

    private String smallCode;

    private String codeStatusID;

    private int helpType;

    private String systemID;

    public String getSoftID() {
        return softID;
    }

    public void setSoftID(String softID) {
        this.softID = softID;
    }

    public String getHelpID() {
        return helpID;
    }

    public void setHelpID(String helpID) {
        this.helpID = helpID;
    }

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getSmallCode() {
        return smallCode;
    }

    public void setSmallCode(String smallCode) {
        this.smallCode = smallCode;
    }

    public String getCodeStatusID() {
        return codeStatusID;
    }

    public void setCodeStatusID(String codeStatusID) {
        this.codeStatusID = codeStatusID;
    }

    public int getHelpType() {
        return helpType;
    }

    /** The system the code belongs to (the system fault-code query sends the first code's). */
    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }
}
