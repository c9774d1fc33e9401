package com.renvenix.diagnosemodule.bean;

/**
 * One condition of a web-site query the engine asks for: its title (the column) and value.
 */
public class BasicQueryWebSiteBean extends BasicBean {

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
