/*
 * Mutable, serializable holder of seven String properties. Each property is read and written
 * through a plain getter and setter with no validation, and toString prints them all.
 */
package com.evtavo.diagnosebase.bean;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization, and every field is a String, which
 * is itself serializable.
 */
public class IncrementSoftInfo implements Serializable {
    private String id;
    private String incrementName;
    private String autoCode;
    private String versionFrom;
    private String versionNo;
    private String incrementPath;
    /**
     * The size is kept as text, so callers must parse it for any numeric use; null or non-numeric
     * values are stored unchanged.
     */
    private String fileSize;

    public String getAutoCode() {
        return autoCode;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getIncrementName() {
        return incrementName;
    }

    public String getIncrementPath() {
        return incrementPath;
    }

    public String getVersionFrom() {
        return versionFrom;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncrementName(String incrementName) {
        this.incrementName = incrementName;
    }

    public void setIncrementPath(String incrementPath) {
        this.incrementPath = incrementPath;
    }

    public void setVersionFrom(String versionFrom) {
        this.versionFrom = versionFrom;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes. For example, id null and versionNo "2"
        // give "IncrementSoftInfo{id='null', ..., versionNo='2', ...}", so a null cannot be told
        // apart from the literal text "null".
        return "IncrementSoftInfo{" +
                "id='" + id + '\'' +
                ", incrementName='" + incrementName + '\'' +
                ", autoCode='" + autoCode + '\'' +
                ", versionFrom='" + versionFrom + '\'' +
                ", versionNo='" + versionNo + '\'' +
                ", incrementPath='" + incrementPath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                '}';
    }
}
