/*
 * Holds one input field's settings and state as a mutable bean. The choice list starts empty and
 * canEdit starts true, so a field built without calling any setter is editable and offers no
 * choices.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One field of a multi-input window: title, input type ("0" text, otherwise a choice), the prefix (default text),
 * the choices, whether it can be edited and whether the user set it.
 */
public class BasicInputBean extends BasicBean {

    private String title;
    private String inputType;
    private String prefix;
    private ArrayList<String> choiceData = new ArrayList<>();
    /**
     * Defaults to true, unlike the other boolean, which defaults to false.
     */
    private boolean canEdit = true;
    /**
     * Starts false and changes only through setIsEditBeSet; no other setter touches it.
     */
    private boolean isEditBeSet;
    /**
     * Starts at 0 and is stored with no range check.
     */
    private int iposCombSN;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public ArrayList<String> getChoiceData() {
        return choiceData;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this field's choices.
     */
    public void setChoiceData(ArrayList<String> choiceData) {
        this.choiceData = choiceData;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean getIsEditBeSet() {
        return isEditBeSet;
    }

    public void setIsEditBeSet(boolean isEditBeSet) {
        this.isEditBeSet = isEditBeSet;
    }

    public int getIposCombSN() {
        return iposCombSN;
    }

    public void setIposCombSN(int iposCombSN) {
        this.iposCombSN = iposCombSN;
    }
}
