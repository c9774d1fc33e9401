package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One value of the new engine frame's data stream: the item's serial number and its value.
 */
public class BasicDefDataStreamValueBean extends BasicBean {

    private int sn;

    private String value;

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
