package com.renvenix.diagnosemodule.bean;

/**
 * The engine's request to download one ECU file: the software id, file version and the local path it goes to.
 */
public class BasicDiagDownloadFileBean extends BasicBean {

    private String softID;

    private String fileVersion;

    private String localpath;

    public String getSoftID() {
        return softID;
    }

    public void setSoftID(String softID) {
        this.softID = softID;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }
}
