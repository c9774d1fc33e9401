/*
 * Holds a title and value pair whose getters and setters both turn null into "", so the getters
 * never return null, even before any setter is called.
 */
package com.evtavo.baisc.api.diagnose.bean;

public class ImReadinessItemData {
    private String title;
    private String value;

    public String getTitle() {
        return title == null?"":title;
    }

    public String getValue() {

        return value == null?"":value;
    }

    public void setTitle(String title) {
        this.title = title == null?"":title;
    }

    public void setValue(String value) {
        this.value = value == null?"":value;
    }
}
