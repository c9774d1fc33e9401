/*
 * Carries one freeze-frame reading as three independent strings with plain getters and setters.
 * Nothing here checks or converts them, so the value stays text and its unit is kept apart in
 * dsUnit.
 */
package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One data-stream item of an emission freeze frame: name, value and unit.
 */
public class EP_DataStreamBean extends BasicBean {

    private String dsName;

    private String value;

    private String dsUnit;

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDsUnit() {
        return dsUnit;
    }

    public void setDsUnit(String dsUnit) {
        this.dsUnit = dsUnit;
    }
}
