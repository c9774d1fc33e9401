package com.evtavo.diagnosebase.module.conditionData;

/**
 * One search condition typed by the user: its id (1~8, the CONDITIONn column) and value.
 */
public class ConditionDataBean {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
