/*
 * Gson-mapped envelope of a download-list reply. Each field takes the JSON key named in its
 * SerializedName, and result holds the NewDownloadBinModel entries. objectFromData turns a JSON
 * string into this object; the rest are plain accessors.
 */
package com.evtavo.diagnosebase.bean.net;

import com.renvenix.diagnosemodule.utils.NetRequestHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewDownloadBinListModel {

    @SerializedName("appCode")
    private String appCode;
    @SerializedName("appMesg")
    private String appMesg;
    @SerializedName("now")
    private String now;
    /**
     * nowNumber and success are boxed types, so they stay null when their key is absent from the
     * JSON, and unboxing them without a null check throws NullPointerException.
     */
    @SerializedName("nowNumber")
    private Long nowNumber;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private List<NewDownloadBinModel> result;

    public static final String LIMIT_AREA_CODE = "S20010";  //地区限制错误码

    /**
     * Delegates parsing to NetRequestHelper.fromJson and casts what it returns to this type.
     */
    public static NewDownloadBinListModel objectFromData(String str) {
        return (NewDownloadBinListModel) NetRequestHelper.fromJson(str, NewDownloadBinListModel.class);
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppMesg() {
        return appMesg;
    }

    public String getNow() {
        return now;
    }

    public Long getNowNumber() {
        return nowNumber;
    }

    public List<NewDownloadBinModel> getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setAppCode(String code) {
        this.appCode = code;
    }

    public void setAppMesg(String mesg) {
        this.appMesg = mesg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNowNumber(Long now) {
        this.nowNumber = now;
    }

    public void setResult(List<NewDownloadBinModel> result) {
        this.result = result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
