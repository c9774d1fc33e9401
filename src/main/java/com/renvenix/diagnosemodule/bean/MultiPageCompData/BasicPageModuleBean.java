package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * One module (area) of a multi-page screen: its share of the page width and height (percent), its border and
 * line bits (BasicPageBean.STDD_MCS_*) and the serial numbers of the components in it.
 */
public class BasicPageModuleBean extends BasicBean {

    private int horizontalRadios;
    private int verticalRadios;
    private int moduleAtt;
    private ArrayList<Integer> arrPageCompSn = new ArrayList<>();

    public int getHorizontalRadios() {
        return horizontalRadios;
    }

    public void setHorizontalRadios(int horizontalRadios) {
        this.horizontalRadios = horizontalRadios;
    }

    public int getVerticalRadios() {
        return verticalRadios;
    }

    public void setVerticalRadios(int verticalRadios) {
        this.verticalRadios = verticalRadios;
    }

    public int getModuleAtt() {
        return moduleAtt;
    }

    public void setModuleAtt(int moduleAtt) {
        this.moduleAtt = moduleAtt;
    }

    public ArrayList<Integer> getArrPageCompSn() {
        return arrPageCompSn;
    }

    public void setArrPageCompSn(ArrayList<Integer> arrPageCompSn) {
        this.arrPageCompSn = arrPageCompSn;
    }
}
