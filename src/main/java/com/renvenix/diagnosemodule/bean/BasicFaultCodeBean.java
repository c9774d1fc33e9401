/*
 * Holds one fault code's fields as a plain mutable bean with no checks in any accessor, so whoever
 * fills it and the screens that read it share whatever values it stores. The freeze-frame data
 * streams sit in a list that starts empty. The hasFreeze flag is stored on its own and is never
 * derived from that list, so whoever fills one must keep the other in step.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One fault code (DTC) of a system: id, code title, description (context), status and help text, with the freeze
 * frame data streams and the online help fields (small code text, help as HTML, DTC button type).
 */
public class BasicFaultCodeBean extends BasicBean {
    /**
     * The ISO title and context are kept apart from title and context, and neither pair is
     * computed from the other.
     */
    private String titleISO;
    private String contextISO;
    /**
     * Starts false and changes only through setChoiced; no other setter resets it.
     */
    private boolean choiced;

    private String id;
    private String title;
    private String context;
    private String status;
    private String help;
    private String sys;
    private String define;
    private String faultCode;
    private String samllCode;
    private String auto_code;
    /**
     * Starts at 0 until setDtcBtnType runs, and the bean applies no range to it.
     */
    private int dtcBtnType;
    private boolean hasFreeze;
    private boolean helpIsHtml;
    /**
     * Starts as an empty list, so getDataStreamInfoList never returns null unless
     * setDataStreamInfoList is handed null.
     */
    private ArrayList<BasicDataStreamBean> dataStreamInfoList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getDefine() {
        return define;
    }

    public void setDefine(String define) {
        this.define = define;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getSamllCode() {
        return samllCode;
    }

    public void setSamllCode(String samllCode) {
        this.samllCode = samllCode;
    }

    public String getAuto_code() {
        return auto_code;
    }

    public void setAuto_code(String auto_code) {
        this.auto_code = auto_code;
    }

    public int getDtcBtnType() {
        return dtcBtnType;
    }

    public void setDtcBtnType(int dtcBtnType) {
        this.dtcBtnType = dtcBtnType;
    }

    public boolean isHasFreeze() {
        return hasFreeze;
    }

    public void setHasFreeze(boolean hasFreeze) {
        this.hasFreeze = hasFreeze;
    }

    public boolean isHelpIsHtml() {
        return helpIsHtml;
    }

    public void setHelpIsHtml(boolean helpIsHtml) {
        this.helpIsHtml = helpIsHtml;
    }

    /**
     * Returns the stored list itself, not a copy, so adding a data stream to the result changes
     * this bean.
     */
    public ArrayList<BasicDataStreamBean> getDataStreamInfoList() {
        return dataStreamInfoList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list also show here.
     */
    public void setDataStreamInfoList(ArrayList<BasicDataStreamBean> dataStreamInfoList) {
        this.dataStreamInfoList = dataStreamInfoList;
    }

    public String getTitleISO() {
        return titleISO;
    }

    public void setTitleISO(String titleISO) {
        this.titleISO = titleISO;
    }

    public String getContextISO() {
        return contextISO;
    }

    public void setContextISO(String contextISO) {
        this.contextISO = contextISO;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }
}
