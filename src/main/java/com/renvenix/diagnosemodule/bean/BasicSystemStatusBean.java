/*
 * Holds one scanned system as a mutable bean: its identity, two scan counters, and four lists (ECU
 * lines, fault codes, online code-library entries and data streams), each of which starts empty.
 * The setters keep the caller's references and the getters hand back the live lists, so the bean
 * and whoever filled it share the same objects. faultCodeOnline and onlineFaultCodeList are
 * separate fields, and setting one does not change the other.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One system of a system scan with its ECU information, fault codes and data streams; currentNum/totleCount carry
 * the scan progress and isNew marks a newly found system (1).
 */
public class BasicSystemStatusBean extends BasicBean {
    /**
     * Both flags start false and change only through their own setters.
     */
    private boolean helpEnable;
    private boolean clearEnable;

    private String systemID;
    /** The system's fault codes are to be looked up online. */
    private boolean faultCodeOnline;
    private String systemName;
    private String systemUUID;
    /**
     * An int, not a boolean. It starts at 0, and nothing here limits it to 0 or 1.
     */
    private int isNew;
    /**
     * currentNum and totleCount start at 0 and are stored as given. Nothing keeps currentNum at or
     * below totleCount, so any ratio taken from them must handle a totleCount of 0. With int
     * division, 3 / 12 gives 0, so compute the ratio in double to get 0.25.
     */
    private int currentNum;
    private int totleCount;
    private ArrayList<BasicECUInfoBean> systemECUInfoBean = new ArrayList<>();
    private ArrayList<BasicFaultCodeBean> systemFaultCodeBean = new ArrayList<>();
    private ArrayList<BasicOnlineCodeLib> onlineFaultCodeList = new ArrayList<>();
    private ArrayList<BasicDataStreamBean> dataStreamInfoList = new ArrayList<>();

    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemUUID() {
        return systemUUID;
    }

    public void setSystemUUID(String systemUUID) {
        this.systemUUID = systemUUID;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getTotleCount() {
        return totleCount;
    }

    public void setTotleCount(int totleCount) {
        this.totleCount = totleCount;
    }

    public ArrayList<BasicECUInfoBean> getSystemECUInfoBean() {
        return systemECUInfoBean;
    }

    public void setSystemECUInfoBean(ArrayList<BasicECUInfoBean> systemECUInfoBean) {
        this.systemECUInfoBean = systemECUInfoBean;
    }

    /**
     * Returns the stored list itself, so adding a fault code to the result changes this bean's
     * list.
     */
    public ArrayList<BasicFaultCodeBean> getSystemFaultCodeBean() {
        return systemFaultCodeBean;
    }

    public void setSystemFaultCodeBean(ArrayList<BasicFaultCodeBean> systemFaultCodeBean) {
        this.systemFaultCodeBean = systemFaultCodeBean;
    }

    public ArrayList<BasicOnlineCodeLib> getOnlineFaultCodeList() {
        return onlineFaultCodeList;
    }

    /**
     * Keeps the caller's list reference, so that list and this bean's list are the same object
     * afterwards.
     */
    public void setOnlineFaultCodeList(ArrayList<BasicOnlineCodeLib> onlineFaultCodeList) {
        this.onlineFaultCodeList = onlineFaultCodeList;
    }

    public ArrayList<BasicDataStreamBean> getDataStreamInfoList() {
        return dataStreamInfoList;
    }

    public void setDataStreamInfoList(ArrayList<BasicDataStreamBean> dataStreamInfoList) {
        this.dataStreamInfoList = dataStreamInfoList;
    }

    public boolean isFaultCodeOnline() {
        return faultCodeOnline;
    }

    public void setFaultCodeOnline(boolean faultCodeOnline) {
        this.faultCodeOnline = faultCodeOnline;
    }

    public boolean getHelpEnable() {
        return helpEnable;
    }

    public void setHelpEnable(boolean helpEnable) {
        this.helpEnable = helpEnable;
    }

    public boolean getClearEnable() {
        return clearEnable;
    }

    public void setClearEnable(boolean clearEnable) {
        this.clearEnable = clearEnable;
    }
}
