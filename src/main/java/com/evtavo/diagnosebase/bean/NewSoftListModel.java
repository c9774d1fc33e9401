/*
 * Holds the reply to a software-list request: top-level status fields plus a list of ResultDTO
 * entries, one per software package. Each field carries a @SerializedName giving the JSON key it
 * is bound to, so renaming a Java field leaves the wire format unchanged, while editing an
 * annotation changes it. Both objectFromData factories pass the raw JSON text to
 * NetRequestHelper.parseJson with their own class and cast the result. The getters and setters
 * only read and write fields, with no checks or conversion.
 */
package com.evtavo.diagnosebase.bean;

import com.renvenix.diagnosemodule.utils.NetRequestHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSoftListModel {

    /**
     * The annotation value must match the JSON key exactly; here it equals the field name, unlike
     * several keys in ResultDTO.
     */
    @SerializedName("appCode")
    private String appCode;
    @SerializedName("appMesg")
    private String appMesg;
    @SerializedName("now")
    private String now;
    /**
     * Boxed Long, so it stays null when no value was filled in; auto-unboxing it into a long would
     * then throw NullPointerException.
     */
    @SerializedName("nowNumber")
    private Long nowNumber;
    /**
     * Holds whatever parsing produced and has no empty default, so callers must handle null before
     * iterating.
     */
    @SerializedName("result")
    private List<ResultDTO> result;
    /**
     * Boxed Boolean with three states: true, false or null; an if (getSuccess()) test throws
     * NullPointerException in the null case.
     */
    @SerializedName("success")
    private Boolean success;

    /**
     * Passes the text to NetRequestHelper.parseJson with this class as the target and casts the
     * returned Object; a null return passes through the cast unchanged, while an object of another
     * type would raise ClassCastException.
     */
    public static NewSoftListModel objectFromData(String str) {

        return (NewSoftListModel) NetRequestHelper.parseJson(str, NewSoftListModel.class);
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppMesg() {
        return appMesg;
    }

    public void setAppMesg(String appMesg) {
        this.appMesg = appMesg;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public Long getNowNumber() {
        return nowNumber;
    }

    public void setNowNumber(Long nowNumber) {
        this.nowNumber = nowNumber;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Describes one software entry in result; it holds no reference back to the outer model, so
     * one entry can be parsed on its own through its own objectFromData.
     */
    public static class ResultDTO {
        /**
         * Snake-case keys such as diag_price, expiration_end and is_high_level are bound to
         * camel-case fields only by the annotation; removing it would bind the field to a key
         * spelled like the field instead.
         */
        @SerializedName("diag_price")
        private String diagPrice;
        @SerializedName("diagVehicleType")
        private String diagVehicleType;
        @SerializedName("downloadLink")
        private String downloadLink;
        @SerializedName("erpCode")
        private String erpCode;
        /**
         * Declared as Object, so it holds whatever runtime value the parser builds for this key;
         * code reading it must check the type before casting.
         */
        @SerializedName("expiration_end")
        private Object expirationEnd;
        /**
         * The numeric keys here (fileSize, isfree, priceUnit, purchase, softType) are boxed
         * Integers and may be null, so unbox them only after a null check.
         */
        @SerializedName("fileSize")
        private Integer fileSize;
        @SerializedName("freeUseEndTime")
        private String freeUseEndTime;
        /**
         * Kept as a String although the name reads like a flag, so comparisons must be made on the
         * text, not on a boolean.
         */
        @SerializedName("is_high_level")
        private String isHighLevel;
        @SerializedName("isNewPath")
        private String isNewPath;
        @SerializedName("isfree")
        private Integer isfree;
        @SerializedName("lanId")
        private String lanId;
        /**
         * parentSoftId, parentSoftName, platType, productIds, remark and score are all typed
         * Object and follow the same type-check rule as expirationEnd.
         */
        @SerializedName("parentSoftId")
        private Object parentSoftId;
        @SerializedName("parentSoftName")
        private Object parentSoftName;
        @SerializedName("platType")
        private Object platType;
        /**
         * price and diagPrice are Strings, so any arithmetic needs an explicit parse that can fail
         * on non-numeric text; priceUnit is a separate numeric field.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("priceUnit")
        private Integer priceUnit;
        @SerializedName("productIds")
        private Object productIds;
        @SerializedName("purchase")
        private Integer purchase;
        @SerializedName("remark")
        private Object remark;
        @SerializedName("score")
        private Object score;
        /**
         * Stored as raw text, like freeUseEndTime and softUpdateTime; this class does no date
         * parsing or time-zone handling.
         */
        @SerializedName("serverCurrentTime")
        private String serverCurrentTime;
        @SerializedName("softApplicableArea")
        private String softApplicableArea;
        @SerializedName("softExplain")
        private String softExplain;
        @SerializedName("softId")
        private String softId;
        @SerializedName("softInfo")
        private String softInfo;
        @SerializedName("softMatters")
        private String softMatters;
        @SerializedName("softName")
        private String softName;
        @SerializedName("softNameCn")
        private String softNameCn;
        /**
         * The key uses an uppercase ID suffix, and the getter and setter keep that spelling, so
         * lookups by property name must match it.
         */
        @SerializedName("softPackageID")
        private String softPackageID;
        @SerializedName("softType")
        private Integer softType;
        @SerializedName("softUpdateTime")
        private String softUpdateTime;
        @SerializedName("versionDetailId")
        private String versionDetailId;
        @SerializedName("versionNo")
        private String versionNo;
        @SerializedName("zyVersion")
        private String zyVersion;

        /**
         * Works the same way as the outer objectFromData but targets ResultDTO, for JSON that
         * holds a single entry rather than the whole reply.
         */
        public static ResultDTO objectFromData(String str) {

            return (ResultDTO) NetRequestHelper.parseJson(str, ResultDTO.class);
        }

        public String getDiagPrice() {
            return diagPrice;
        }

        public void setDiagPrice(String diagPrice) {
            this.diagPrice = diagPrice;
        }

        public String getDiagVehicleType() {
            return diagVehicleType;
        }

        public void setDiagVehicleType(String diagVehicleType) {
            this.diagVehicleType = diagVehicleType;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }

        public String getErpCode() {
            return erpCode;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public Object getExpirationEnd() {
            return expirationEnd;
        }

        public void setExpirationEnd(Object expirationEnd) {
            this.expirationEnd = expirationEnd;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public String getFreeUseEndTime() {
            return freeUseEndTime;
        }

        public void setFreeUseEndTime(String freeUseEndTime) {
            this.freeUseEndTime = freeUseEndTime;
        }

        public String getIsHighLevel() {
            return isHighLevel;
        }

        public void setIsHighLevel(String isHighLevel) {
            this.isHighLevel = isHighLevel;
        }

        public String getIsNewPath() {
            return isNewPath;
        }

        public void setIsNewPath(String isNewPath) {
            this.isNewPath = isNewPath;
        }

        /**
         * Returns the boxed value as stored, so null is possible.
         */
        public Integer getIsfree() {
            return isfree;
        }

        public void setIsfree(Integer isfree) {
            this.isfree = isfree;
        }

        public String getLanId() {
            return lanId;
        }

        public void setLanId(String lanId) {
            this.lanId = lanId;
        }

        public Object getParentSoftId() {
            return parentSoftId;
        }

        public void setParentSoftId(Object parentSoftId) {
            this.parentSoftId = parentSoftId;
        }

        public Object getParentSoftName() {
            return parentSoftName;
        }

        public void setParentSoftName(Object parentSoftName) {
            this.parentSoftName = parentSoftName;
        }

        public Object getPlatType() {
            return platType;
        }

        public void setPlatType(Object platType) {
            this.platType = platType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(Integer priceUnit) {
            this.priceUnit = priceUnit;
        }

        public Object getProductIds() {
            return productIds;
        }

        public void setProductIds(Object productIds) {
            this.productIds = productIds;
        }

        public Integer getPurchase() {
            return purchase;
        }

        public void setPurchase(Integer purchase) {
            this.purchase = purchase;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public String getServerCurrentTime() {
            return serverCurrentTime;
        }

        public void setServerCurrentTime(String serverCurrentTime) {
            this.serverCurrentTime = serverCurrentTime;
        }

        public String getSoftApplicableArea() {
            return softApplicableArea;
        }

        public void setSoftApplicableArea(String softApplicableArea) {
            this.softApplicableArea = softApplicableArea;
        }

        public String getSoftExplain() {
            return softExplain;
        }

        public void setSoftExplain(String softExplain) {
            this.softExplain = softExplain;
        }

        public String getSoftId() {
            return softId;
        }

        public void setSoftId(String softId) {
            this.softId = softId;
        }

        public String getSoftInfo() {
            return softInfo;
        }

        public void setSoftInfo(String softInfo) {
            this.softInfo = softInfo;
        }

        public String getSoftMatters() {
            return softMatters;
        }

        public void setSoftMatters(String softMatters) {
            this.softMatters = softMatters;
        }

        public String getSoftName() {
            return softName;
        }

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public String getSoftNameCn() {
            return softNameCn;
        }

        public void setSoftNameCn(String softNameCn) {
            this.softNameCn = softNameCn;
        }

        public String getSoftPackageID() {
            return softPackageID;
        }

        public void setSoftPackageID(String softPackageID) {
            this.softPackageID = softPackageID;
        }

        public Integer getSoftType() {
            return softType;
        }

        public void setSoftType(Integer softType) {
            this.softType = softType;
        }

        public String getSoftUpdateTime() {
            return softUpdateTime;
        }

        public void setSoftUpdateTime(String softUpdateTime) {
            this.softUpdateTime = softUpdateTime;
        }

        public String getVersionDetailId() {
            return versionDetailId;
        }

        public void setVersionDetailId(String versionDetailId) {
            this.versionDetailId = versionDetailId;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getZyVersion() {
            return zyVersion;
        }

        /**
         * Like every setter here, it stores the argument as given with no validation, so null or
         * empty text is accepted.
         */
        public void setZyVersion(String zyVersion) {
            this.zyVersion = zyVersion;
        }
    }
}
