package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * An HTML page the engine asks to show: its title, how arrayListContext is to be read (btnType 2 a local html file
 * path, 3 a url, otherwise the html text itself) and the content.
 */
public class BasicHTMLDialogBean extends BasicBean {

    private String strTitle;
    private int btnType;
    private ArrayList<Object> arrayListContext = new ArrayList<>();

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public ArrayList<Object> getArrayListContext() {
        return arrayListContext;
    }

    public void setArrayListContext(ArrayList<Object> arrayListContext) {
        this.arrayListContext = arrayListContext;
    }
}
