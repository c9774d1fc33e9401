package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * The engine's request to download several files of its package from the server: their paths on the server and the local folder (menu) the zip is unpacked into.
 */
public class BasicMultFileDownLoadBean extends BasicBean {

    private ArrayList<String> arrPath = new ArrayList<>();

    private String localMenu;

    public ArrayList<String> getArrPath() {
        return arrPath;
    }

    public void setArrPath(ArrayList<String> arrPath) {
        this.arrPath = arrPath;
    }

    public String getLocalMenu() {
        return localMenu;
    }

    public void setLocalMenu(String localMenu) {
        this.localMenu = localMenu;
    }
}
