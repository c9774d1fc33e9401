package com.renvenix.diagnosemodule.bean;


/**
 * One line of a system's ECU information (title and value).
 */
public class BasicECUInfoBean extends BasicBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
