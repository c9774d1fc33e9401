/*
 * One OBD readiness entry: a short abbreviation, a display name and a ready flag that starts as
 * true.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

public class ObdReadyItem extends BaseModel {

    /**
     * 缩写
     */
    private String abbreviation;
    /**
     * 名称
     */
    private String name;

    /**
     * 默认为true
     */
    private boolean isReady = true;

    /**
     * Leaves abbreviation and name null; ObdTestInfo.setReady matches only on those two fields, so
     * such an item is never matched until they are set.
     */
    public ObdReadyItem() {
    }

    public ObdReadyItem(String abbreviation, String name) {
        this.abbreviation = abbreviation;
        this.name = name;
    }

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

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    @Override
    public String toString() {
        // Prints name and isReady only; abbreviation is left out.
        return "ObdReadyItem{" +
                "name='" + name + '\'' +
                ", isReady=" + isReady +
                '}';
    }
}
