/*
 * Holds one snapshot of a special-function table as a mutable bean. It keeps a row of title cells,
 * a list of rows of value cells, and the buttons shown with the table.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * A special-function table the engine updates as it runs (dynamic event): title, extra info, column titles, rows,
 * buttons and the number of columns.
 */
public class BasicSpecFunDynamicEvent extends BasicBean {
    /**
     * None of the three lists is created here, so each getter returns null until its setter has
     * run; readers must check for null or set the lists first.
     */
    private java.util.ArrayList<BasicButtonBean> buttonList;
    private java.util.ArrayList<BasicSpeciaFunctionBean> titleList;
    /**
     * Each inner list is one row of cells. Nothing here ties a row's length to titleList or to
     * columsNumber, so whoever fills them must keep the counts in step.
     */
    private java.util.ArrayList<java.util.ArrayList<BasicSpeciaFunctionBean>> valueList;
    private String title;
    private String addInfo;
    /**
     * Starts at 0 and is stored as given, with no check against the lists.
     */
    private int columsNumber;

    public java.util.ArrayList<BasicButtonBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(java.util.ArrayList<BasicButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public java.util.ArrayList<BasicSpeciaFunctionBean> getTitleList() {
        return titleList;
    }

    public void setTitleList(java.util.ArrayList<BasicSpeciaFunctionBean> titleList) {
        this.titleList = titleList;
    }

    public java.util.ArrayList<java.util.ArrayList<BasicSpeciaFunctionBean>> getValueList() {
        return valueList;
    }

    public void setValueList(java.util.ArrayList<java.util.ArrayList<BasicSpeciaFunctionBean>> valueList) {
        this.valueList = valueList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public int getColumsNumber() {
        return columsNumber;
    }

    public void setColumsNumber(int columsNumber) {
        this.columsNumber = columsNumber;
    }
}
