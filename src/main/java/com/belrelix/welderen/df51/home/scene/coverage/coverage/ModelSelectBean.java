package com.belrelix.welderen.df51.home.scene.coverage.coverage;

import java.util.List;

/**
 * Answer of the model-select lookup: code 0 is success, msg the error text, data the model (or
 * year) names to choose from.
 */
public class ModelSelectBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
