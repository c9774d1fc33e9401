/*
 * Holds one TPMS programming screen as plain fields with paired accessors. None of its lists is
 * created here, so each list getter returns null until its setter has run. The setters keep the
 * caller's list itself rather than a copy.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * The TPMS sensor programming screen the engine opens: title, function buttons, tires, tabs and the tab and tire selected first.
 */
public class BasicTMPSProgrammingBeam extends BasicBean {
    private String title;
    /**
     * Buttons (tmpsBtn) and tabs (tmpsTab) are both lists of BasicButtonBean, so only the field
     * they sit in tells them apart.
     */
    private java.util.ArrayList<BasicButtonBean> tmpsBtn;
    private java.util.ArrayList<BasicTMPSItemBean> tmpsItem;
    private java.util.ArrayList<BasicButtonBean> tmpsTab;
    /**
     * defultTab and defultPos are ints with no initializer, so they read as 0 until their setters
     * are called.
     */
    private int defultTab;
    private int defultPos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.ArrayList<BasicButtonBean> getTmpsBtn() {
        return tmpsBtn;
    }

    public void setTmpsBtn(java.util.ArrayList<BasicButtonBean> tmpsBtn) {
        this.tmpsBtn = tmpsBtn;
    }

    public java.util.ArrayList<BasicTMPSItemBean> getTmpsItem() {
        return tmpsItem;
    }

    public void setTmpsItem(java.util.ArrayList<BasicTMPSItemBean> tmpsItem) {
        this.tmpsItem = tmpsItem;
    }

    public java.util.ArrayList<BasicButtonBean> getTmpsTab() {
        return tmpsTab;
    }

    public void setTmpsTab(java.util.ArrayList<BasicButtonBean> tmpsTab) {
        this.tmpsTab = tmpsTab;
    }

    public int getDefultTab() {
        return defultTab;
    }

    public void setDefultTab(int defultTab) {
        this.defultTab = defultTab;
    }

    public int getDefultPos() {
        return defultPos;
    }

    public void setDefultPos(int defultPos) {
        this.defultPos = defultPos;
    }
}
