/*
 * Pairs two software package ids, one under the zy name and one under the ty name, in a plain
 * mutable holder with no validation, so either may be null or empty.
 */
package com.evtavo.diagnosebase.bean;

public class ZyAndTyInfo {
    private String zySoftPackageId;
    private String tySoftPackageId;

    public String getZySoftPackageId() {
        return zySoftPackageId;
    }

    public String getTySoftPackageId() {
        return tySoftPackageId;
    }

    public void setZySoftPackageId(String zySoftPackageId) {
        this.zySoftPackageId = zySoftPackageId;
    }

    public void setTySoftPackageId(String tySoftPackageId) {
        this.tySoftPackageId = tySoftPackageId;
    }

    /**
     * Wraps each id in single quotes, so a null id prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "ZyAndTyInfo{" +
                "zySoftPackageId='" + zySoftPackageId + '\'' +
                ", tySoftPackageId='" + tySoftPackageId + '\'' +
                '}';
    }
}
