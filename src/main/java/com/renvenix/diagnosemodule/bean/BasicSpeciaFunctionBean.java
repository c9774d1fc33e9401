/*
 * Holds one table cell as a mutable bean with plain accessors. Only scale has a non-null default,
 * so every other String reads null until its setter runs.
 */
package com.renvenix.diagnosemodule.bean;


/**
 * One cell of a special-function table: id, title, context, status, system and whether it is checked; a title cell
 * also carries its column scale and model.
 */
public class BasicSpeciaFunctionBean extends BasicBean {
    /**
     * Starts as the string "0", not null, so a cell whose scale is never set still returns a
     * value.
     */
    private String scale = "0";
    /**
     * Null until setModel runs.
     */
    private String model;

    private String id;
    private String title;
    private String context;
    private String status;
    private String sys;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getModel() {
        return model;
    }

    /**
     * Stores the model as given, with no check against scale or title.
     */
    public void setModel(String model) {
        this.model = model;
    }
}
