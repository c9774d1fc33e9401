/*
 * Ties one emission fault code to its freeze frame. The code's strings sit in plain fields, and
 * the frame's readings sit in arrFreeze, a list of EP_DataStreamBean reached through getArrFreeze
 * and setArrFreeze.
 */
package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import java.util.ArrayList;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One fault code with freeze frame of an emission report: system id, code title, original code text, status and the
 * frame's data-stream items.
 */
public class EP_FreezeBean extends BasicBean {

    private String sysID;
    private String title;
    private String context;
    private String status;
    /**
     * Starts as an empty list, so a code without frame data gives size 0, not null. getArrFreeze
     * returns the live list, so adding to it changes this bean.
     */
    private ArrayList<EP_DataStreamBean> arrFreeze = new ArrayList<>();

    public String getSysID() {
        return sysID;
    }

    public void setSysID(String sysID) {
        this.sysID = sysID;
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

    public ArrayList<EP_DataStreamBean> getArrFreeze() {
        return arrFreeze;
    }

    public void setArrFreeze(ArrayList<EP_DataStreamBean> arrFreeze) {
        this.arrFreeze = arrFreeze;
    }
}
