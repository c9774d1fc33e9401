package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

/**
 * One item of the new engine frame's data-stream list: its serial number, name and unit; toDataStreamBean gives the item the data-stream screens show.
 */
public class BasicDefDataStreamBean extends BasicBean {

    private int sn;

    private String name;

    private String unit;

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** The item as the data-stream screens show it (no value yet). */
    public BasicDataStreamBean toDataStreamBean() {
        BasicDataStreamBean bean = new BasicDataStreamBean();
        bean.setSn(sn);
        bean.setId(String.valueOf(sn));
        bean.setTitle(name);
        bean.setUnit(unit);
        bean.setValue("");
        return bean;
    }
}
