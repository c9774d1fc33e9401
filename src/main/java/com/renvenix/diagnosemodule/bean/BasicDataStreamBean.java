package com.renvenix.diagnosemodule.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One live-data item (data stream): its id, title, value, unit and standard (range) value, with a metric (0) and an
 * imperial (1) rendering of value, unit and standard value.
 */
public class BasicDataStreamBean extends BaseObservable implements Serializable {
    /** The conversion type (0 metric, 1 imperial) every item shows. */
    public static int currconversionType;

    private String id;
    private String title;
    private String value;
    private String unit;
    private String standardvalue;
    private final String[] conversionValue = new String[2];
    private final double[] conversionDoubleValue = new double[2];
    private final String[] conversionUnit = new String[2];
    private final String[] conversionStandardValue = new String[2];
    private final boolean[] canChangeUnit = new boolean[2];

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStandardvalue() {
        return standardvalue;
    }

    public void setStandardvalue(String standardvalue) {
        this.standardvalue = standardvalue;
    }

    public void setConversionValue(String value, int type) {
        conversionValue[type] = value;
    }

    public void setConversionDoubleValue(Double value, int type) {
        conversionDoubleValue[type] = value;
    }

    public void setConversionUnit(String unit, int type) {
        conversionUnit[type] = unit;
    }

    public void setConversionStandardValue(String standardValue, int type) {
        conversionStandardValue[type] = standardValue;
    }

    public void setCanChangeUnit(boolean canChange, int type) {
        canChangeUnit[type] = canChange;
    }
}
