package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One abbreviation of an emission (environmental protection) report: the short form, its full name and value.
 */
public class AbbreviationBean extends BasicBean {

    private String abbreviation;
    private String name;
    private String value;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
