package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import java.util.ArrayList;

/**
 * One class (group) of the data-stream select list of the new engine frame: its name and its items.
 */
public class BasicSelectDSWithClsBean extends BasicBean {

    private String clsName;
    private ArrayList<BasicSelectMenuBean> arrayListSelect = new ArrayList<>();

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public ArrayList<BasicSelectMenuBean> getArrayListSelect() {
        return arrayListSelect;
    }

    public void setArrayListSelect(ArrayList<BasicSelectMenuBean> arrayListSelect) {
        this.arrayListSelect = arrayListSelect;
    }
}
