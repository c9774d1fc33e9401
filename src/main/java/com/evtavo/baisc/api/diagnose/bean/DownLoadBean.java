/*
 * Holds a download-list response: a code, a message, a CDN flag and an untyped soft-list field.
 * Two nested holders represent the list wrapper and one software entry's metadata. The accessors
 * are plain getters and setters with no validation. The outer type does not link to the nested
 * beans through typed fields, because x431PadSoftList and x431PadSoft are declared as Object.
 * Callers must therefore cast or convert those values to reach the nested data.
 */
package com.evtavo.baisc.api.diagnose.bean;

public class DownLoadBean {
    /**
     * Starts as "" so that getCode returns an empty string before any set; setCode(null) still
     * stores null. The other fields start as null.
     */
    private String code = "";
     private String message;
    /**
     * Declared as Object, so no field in this class refers to X431PadSoftListBean.
     */
    private Object x431PadSoftList;
    private String isCDNWork;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getX431PadSoftList() {
        return x431PadSoftList;
    }

    /**
     * The flag is a String rather than a boolean and is returned exactly as stored.
     */
    public String getIsCDNWork() {
        return isCDNWork;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setX431PadSoftList(Object x431PadSoftList) {
        this.x431PadSoftList = x431PadSoftList;
    }

    public void setIsCDNWork(String isCDNWork) {
        this.isCDNWork = isCDNWork;
    }

    /**
     * Wraps a single untyped field, again declared as Object rather than X431PadSoftBean.
     */
    public static class X431PadSoftListBean {
        private Object x431PadSoft;

        public Object getX431PadSoft() {
            return x431PadSoft;
        }

        public void setX431PadSoft(Object x431PadSoft) {
            this.x431PadSoft = x431PadSoft;
        }

    }

    /**
     * Describes one software package. All ten fields are Strings, so numeric or time values such
     * as fileSize and serverCurrentTime are kept as text and never parsed.
     */
    public static class X431PadSoftBean {
        private String fileSize;
        private String lanId;
        private String refType;
        private String serverCurrentTime;
        private String softId;
        private String softName;
        private String softPackageID;
        private String softUpdateTime;
        private String versionDetailId;
        private String versionNo;

        public String getFileSize() {
            return fileSize;
        }

        public String getLanId() {
            return lanId;
        }

        public String getRefType() {
            return refType;
        }

        public String getServerCurrentTime() {
            return serverCurrentTime;
        }

        public String getSoftId() {
            return softId;
        }

        public String getSoftName() {
            return softName;
        }

        public String getSoftPackageID() {
            return softPackageID;
        }

        public String getSoftUpdateTime() {
            return softUpdateTime;
        }

        public String getVersionDetailId() {
            return versionDetailId;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setLanId(String lanId) {
            this.lanId = lanId;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public void setServerCurrentTime(String serverCurrentTime) {
            this.serverCurrentTime = serverCurrentTime;
        }

        public void setSoftId(String softId) {
            this.softId = softId;
        }

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public void setSoftPackageID(String softPackageID) {
            this.softPackageID = softPackageID;
        }

        public void setSoftUpdateTime(String softUpdateTime) {
            this.softUpdateTime = softUpdateTime;
        }

        public void setVersionDetailId(String versionDetailId) {
            this.versionDetailId = versionDetailId;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }


    }
}
