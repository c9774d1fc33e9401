package com.renvenix.diagnosemodule.bean;


/**
 * One item of the data-stream select list: title, its number and whether it is checked.
 */
public class BasicSelectMenuBean extends BasicBean {

    private String title;
    private int num;
    private int diagSn;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDiagSn() {
        return diagSn;
    }

    public void setDiagSn(int diagSn) {
        this.diagSn = diagSn;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
