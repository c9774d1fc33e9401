/*
 * Callers fill this window through the setters and read it back through the getters, with no
 * checks or derived values. A new instance starts with an empty VIN, scan disabled and empty
 * lists, so no getter returns null until a setter stores one.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * The engine's channel window: the VIN shown, whether the scan button is enabled, the drop-down choices (each a title,
 * its list and the chosen index) and the buttons under it.
 */
public class BasicChannelSelectBean extends BasicBean {

    private String vin = "";
    /**
     * Defaults to false, so the scan button stays disabled until setScanEnable(true).
     */
    private boolean scanEnable;
    private ArrayList<BasicStrChoiceBean> strChoice = new ArrayList<>();
    private ArrayList<BasicButtonBean> arrButton = new ArrayList<>();

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean getScanEnable() {
        return scanEnable;
    }

    public void setScanEnable(boolean scanEnable) {
        this.scanEnable = scanEnable;
    }

    public ArrayList<BasicStrChoiceBean> getStrChoice() {
        return strChoice;
    }

    /**
     * Stores the list reference passed, not a copy, so later changes to that list show here;
     * passing null makes getStrChoice return null.
     */
    public void setStrChoice(ArrayList<BasicStrChoiceBean> strChoice) {
        this.strChoice = strChoice;
    }

    public ArrayList<BasicButtonBean> getArrButton() {
        return arrButton;
    }

    public void setArrButton(ArrayList<BasicButtonBean> arrButton) {
        this.arrButton = arrButton;
    }

    /** One drop-down of the window. */
    public static class BasicStrChoiceBean extends BasicBean {

        private String title;
        private ArrayList<String> lists = new ArrayList<>();
        /**
         * Index into lists of the chosen option; starts at 0, the first entry.
         */
        private int selectIndex;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<String> getLists() {
            return lists;
        }

        public void setLists(ArrayList<String> lists) {
            this.lists = lists;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }
}
