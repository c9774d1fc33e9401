/*
 * Data holder for a battery pack section: a title, two int fields and three lists of
 * BatteryPackGroupInfoBean rows. It only stores values, and nothing here fills or reads the lists.
 */
package com.evtavo.thinkfile.entity;

import java.util.ArrayList;

public class BatteryPackBasicInfoBean extends BasicBean{
    /**
     * Defaults to an empty string, so getTitle returns non-null until setTitle is given null.
     */
    private String title = "";
    private int sub_Mode;
    private int cnts;
    /**
     * All three lists start empty. Getters hand back the stored list itself, so callers that add
     * to it change this bean, and setters replace the reference, null included.
     */
    private ArrayList<BatteryPackGroupInfoBean> base_info= new ArrayList<>();
    private ArrayList<BatteryPackGroupInfoBean> warn_info= new ArrayList<>();
    private ArrayList<BatteryPackGroupInfoBean> pkg_info= new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSub_Mode() {
        return sub_Mode;
    }

    public void setSub_Mode(int sub_Mode) {
        this.sub_Mode = sub_Mode;
    }

    public int getCnts() {
        return cnts;
    }

    public void setCnts(int cnts) {
        this.cnts = cnts;
    }

    public ArrayList<BatteryPackGroupInfoBean> getBase_info() {
        return base_info;
    }

    public void setBase_info(ArrayList<BatteryPackGroupInfoBean> base_info) {
        this.base_info = base_info;
    }

    public ArrayList<BatteryPackGroupInfoBean> getWarn_info() {
        return warn_info;
    }

    public void setWarn_info(ArrayList<BatteryPackGroupInfoBean> warn_info) {
        this.warn_info = warn_info;
    }

    public ArrayList<BatteryPackGroupInfoBean> getPkg_info() {
        return pkg_info;
    }

    public void setPkg_info(ArrayList<BatteryPackGroupInfoBean> pkg_info) {
        this.pkg_info = pkg_info;
    }
}
