/*
 * Serializable holder for an automatically found software entry with software ID, model and year,
 * each starting as an empty string, so getters return non-null values unless a setter stores null.
 */
package com.evtavo.diagnosebase.bean;

import java.io.Serializable;

public class AutoSearchSoftInfo implements Serializable {
    private String softID = "";
    private String model = "";
    private String year = "";

    public String getModel() {
        return this.model;
    }

    public String getSoftID() {
        return this.softID;
    }

    public String getYear() {
        return this.year;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setSoftID(String str) {
        this.softID = str;
    }

    public void setYear(String str) {
        this.year = str;
    }
}
