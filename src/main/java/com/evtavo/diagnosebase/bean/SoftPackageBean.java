/*
 * Mutable holder with one getter and setter per field and no checks on any value. Most fields are
 * Strings that stay null until set, while fileSize and type are ints that default to 0.
 */
package com.evtavo.diagnosebase.bean;

/**
 * One vehicle-software package offered for download (DiagnoseUtils.queryLatestSoft builds it from the latest soft list).
 */
public class SoftPackageBean {
    private String url;
    private String softId;
    /**
     * Held as an int, so a size above Integer.MAX_VALUE bytes, about 2 GiB, cannot be stored.
     * Tools.bytes2kb takes a long, so this value widens into it unchanged.
     */
    private int fileSize;
    /**
     * A separate field from softId; the two are set and read independently, and neither is derived
     * from the other.
     */
    private String softPackageID;
    private String softName;
    /**
     * Any int is accepted; this class defines no type values.
     */
    private int type;
    private String lanId;
    private String versionNo;
    private String versionDetailId;
    /**
     * Both times are held as text, and this class parses or checks no date format.
     */
    private String freeUseEndTime;
    private String softUpdateTime;
    /**
     * A String, not a boolean: whatever text the caller stores is returned unchanged, so callers
     * must compare it as text.
     */
    private String isNewPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getSoftPackageID() {
        return softPackageID;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public String getSoftUpdateTime() {
        return softUpdateTime;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public String getIsNewPath() {
        return isNewPath;
    }

    public void setIsNewPath(String isNewPath) {
        this.isNewPath = isNewPath;
    }
}
