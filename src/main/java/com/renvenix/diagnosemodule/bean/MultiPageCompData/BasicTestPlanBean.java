package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import java.util.ArrayList;

/**
 * The test-plan table of a multi-page screen: column titles with their width share (percent), the rows and, per
 * row, the systems it expands to and the buttons of its drawer.
 */
public class BasicTestPlanBean extends BasicBean {

    private ArrayList<String> arrTitle = new ArrayList<>();
    private ArrayList<Integer> arrTitleScale = new ArrayList<>();
    private ArrayList<ArrayList<String>> arrItem = new ArrayList<>();
    private ArrayList<ArrayList<BasicSystemStatusBean>> arrItemSys = new ArrayList<>();
    private ArrayList<ArrayList<BasicButtonBean>> arrItemBtn = new ArrayList<>();
    private int currentTestPlanSelectItem;

    public ArrayList<String> getArrTitle() {
        return arrTitle;
    }

    public void setArrTitle(ArrayList<String> arrTitle) {
        this.arrTitle = arrTitle;
    }

    public ArrayList<Integer> getArrTitleScale() {
        return arrTitleScale;
    }

    public void setArrTitleScale(ArrayList<Integer> arrTitleScale) {
        this.arrTitleScale = arrTitleScale;
    }

    public ArrayList<ArrayList<String>> getArrItem() {
        return arrItem;
    }

    public void setArrItem(ArrayList<ArrayList<String>> arrItem) {
        this.arrItem = arrItem;
    }

    public ArrayList<ArrayList<BasicSystemStatusBean>> getArrItemSys() {
        return arrItemSys;
    }

    public void setArrItemSys(ArrayList<ArrayList<BasicSystemStatusBean>> arrItemSys) {
        this.arrItemSys = arrItemSys;
    }

    /** The buttons of each plan item (shown in the drawer when the item is chosen). */
    public ArrayList<ArrayList<BasicButtonBean>> getArrItemBtn() {
        return arrItemBtn;
    }

    public void setArrItemBtn(ArrayList<ArrayList<BasicButtonBean>> arrItemBtn) {
        this.arrItemBtn = arrItemBtn;
    }

    /** The plan item chosen last (its buttons answer the drawer's clicks). */
    public int getCurrentTestPlanSelectItem() {
        return currentTestPlanSelectItem;
    }

    public void setCurrentTestPlanSelectItem(int currentTestPlanSelectItem) {
        this.currentTestPlanSelectItem = currentTestPlanSelectItem;
    }
}
