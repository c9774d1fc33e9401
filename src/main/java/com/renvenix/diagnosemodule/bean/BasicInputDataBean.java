package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One field of the engine's input-key window: its title, the style bits (grid, drop-down, upper/lower case, title
 * left or above), the most characters it takes, the group length its text is split in, the characters it strips
 * and the choices of a drop-down field.
 */
public class BasicInputDataBean extends BasicBean {

    private String title;
    private int style;
    private int ctrLength;
    private int splitLength;
    private String dislodge = "";
    private ArrayList<String> arrStrChoice = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getCtrLength() {
        return ctrLength;
    }

    public void setCtrLength(int ctrLength) {
        this.ctrLength = ctrLength;
    }

    public int getSplitLength() {
        return splitLength;
    }

    public void setSplitLength(int splitLength) {
        this.splitLength = splitLength;
    }

    public String getDislodge() {
        return dislodge;
    }

    public void setDislodge(String dislodge) {
        this.dislodge = dislodge;
    }

    public ArrayList<String> getArrStrChoice() {
        return arrStrChoice;
    }

    public void setArrStrChoice(ArrayList<String> arrStrChoice) {
        this.arrStrChoice = arrStrChoice;
    }
}
