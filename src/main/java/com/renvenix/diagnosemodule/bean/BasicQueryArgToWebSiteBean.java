package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * The engine's query of an online database or ECU-programming files: its key, function type (the ECU), the query conditions and the files asked for.
 */
public class BasicQueryArgToWebSiteBean extends BasicBean {

    private String key;

    private String funType;

    private ArrayList<BasicQueryWebSiteBean> queryWebSiteBean = new ArrayList<>();

    private ArrayList<String> fileList = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFunType() {
        return funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public ArrayList<BasicQueryWebSiteBean> getQueryWebSiteBean() {
        return queryWebSiteBean;
    }

    public void setQueryWebSiteBean(ArrayList<BasicQueryWebSiteBean> queryWebSiteBean) {
        this.queryWebSiteBean = queryWebSiteBean;
    }

    public ArrayList<String> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<String> fileList) {
        this.fileList = fileList;
    }

    /** The function type, as the ECU-programming query names it. */
    public String getfunType() {
        return funType;
    }
}
