/*
 * Holds one downloadable bin entry and converts it into a DownLoadBean.X431PadSoftBean for code
 * that works with that bean; the rest of the class is plain accessors.
 */
package com.evtavo.diagnosebase.bean.net;

import java.util.Objects;

public class NewDownloadBinModel {

    private String downloadLink;
    private long innerVersion;
    private String language;
    private String remark;
    private String softPackageName;
    private String softType;
    private String version;

    /**
     * 将数据转为 X431PadSoftBean 的格式
     */
    public DownLoadBean.X431PadSoftBean convertToX431PadDtoSoft() {
        // innerVersion, language and remark are not carried over, and bean fields not set below
        // stay null.
        DownLoadBean.X431PadSoftBean result = new DownLoadBean.X431PadSoftBean();
        //填入数据
        result.setUrl(this.getDownloadLink());
        result.setSoftName(this.getSoftPackageName());
        result.setSoftType(this.getSoftType());
        // Objects.equals tolerates a null softType, which falls to the firmware branch. The IDs
        // chosen here map back through initSoftType to the same code: "SMARTLINK" gives "3",
        // "TMPS" gives "2" and "firmware" gives "1". Any type other than 2 or 3 therefore becomes
        // "1" if that method runs.
        if (Objects.equals(this.getSoftType(), "3")) {
            //智联
            result.setSoftPackageID("SMARTLINK");
        } else if (Objects.equals(this.getSoftType(), "2")) {
            //tmps
            result.setSoftPackageID("TMPS");
        } else {
            //固件
            result.setSoftPackageID("firmware");
        }

        result.setVersionNo(this.getVersion());
        // versionDetailId receives the same version string as versionNo, so the two are equal in
        // every converted bean.
        result.setVersionDetailId(this.getVersion());

        return result;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public long getInnerVersion() {
        return this.innerVersion;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSoftPackageName() {
        return this.softPackageName;
    }

    public String getSoftType() {
        return this.softType;
    }

    public String getVersion() {
        return this.version;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setInnerVersion(long innerVersion) {
        this.innerVersion = innerVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSoftPackageName(String softPackageName) {
        this.softPackageName = softPackageName;
    }

    public void setSoftType(String softType) {
        this.softType = softType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
