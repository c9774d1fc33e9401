/*
 * Holds one page as a list of modules plus a map from component serial number to component. Each
 * module carries only Integer serial numbers in arrPageCompSn, and these match the Integer keys of
 * mapCompSn2Comp.
 */
package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of a multi-page screen: its modules and its components by serial number.
 */
public class BasicPageBean extends BasicBean {
    private String title;
    /**
     * The STDD_MCS_* constants are single bits for a module's moduleAtt, so they combine. For
     * example, 0x05 sets both 0x01 (STDD_MCS_VERL) and 0x04 (STDD_MCS_DOTL).
     */
    public static final int STDD_MCS_VERL = 0x01;
    public static final int STDD_MCS_HORL = 0x02;
    public static final int STDD_MCS_DOTL = 0x04;
    public static final int STDD_MCS_FULL = 0x08;

    private int pageSn;
    private ArrayList<BasicPageModuleBean> arrPageModule = new ArrayList<>();
    /**
     * Keyed by component serial number. Putting a second component under the same key replaces the
     * first, and get on an absent key returns null.
     */
    private HashMap<Integer, BasicPageCompBean> mapCompSn2Comp = new HashMap<>();

    public int getPageSn() {
        return pageSn;
    }

    public void setPageSn(int pageSn) {
        this.pageSn = pageSn;
    }

    public ArrayList<BasicPageModuleBean> getArrPageModule() {
        return arrPageModule;
    }

    public void setArrPageModule(ArrayList<BasicPageModuleBean> arrPageModule) {
        this.arrPageModule = arrPageModule;
    }

    public HashMap<Integer, BasicPageCompBean> getMapCompSn2Comp() {
        return mapCompSn2Comp;
    }

    public void setMapCompSn2Comp(HashMap<Integer, BasicPageCompBean> mapCompSn2Comp) {
        this.mapCompSn2Comp = mapCompSn2Comp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
