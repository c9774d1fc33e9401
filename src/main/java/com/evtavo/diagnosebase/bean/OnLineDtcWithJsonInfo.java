/*
 * One DTC entry from the online query: code, description, status text and other per-code fields,
 * all with plain accessors.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

public class OnLineDtcWithJsonInfo extends BaseModel {
    private String code;
    private String desc;
    /**
     * ol_hpath and help start as empty strings rather than null, so they can be concatenated or
     * checked with isEmpty without a null test, unless a setter has stored null.
     */
    private String ol_hpath = "";
    private String help = "";
    private String sta;
    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int dtc_butt;
    private String scode_desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getOl_hpath() {
        return ol_hpath;
    }

    public void setOl_hpath(String ol_hpath) {
        this.ol_hpath = ol_hpath;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public int getDtc_butt() {
        return dtc_butt;
    }

    public void setDtc_butt(int dtc_butt) {
        this.dtc_butt = dtc_butt;
    }

    public String getScode_desc() {
        return scode_desc;
    }

    public void setScode_desc(String scode_desc) {
        this.scode_desc = scode_desc;
    }
}
