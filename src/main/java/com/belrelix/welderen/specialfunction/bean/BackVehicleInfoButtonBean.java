/*
 * Holds one vehicle-information button as a value and display text pair and turns it into JSON.
 * Getters map null fields to empty strings. toJSONObject and toString write the raw fields under
 * the keys vehicleInfoButtonValue and vehicleInfoButtonText, so both give the same content, and a
 * null field leaves its key out.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断返回的车型信息
 */
public class BackVehicleInfoButtonBean implements Serializable {
    private String vehicleInfoButtonValue;
    private String vehicleInfoButtonText;

    /**
     * Stores both arguments unchanged, nulls included; the value comes first, then the text.
     */
    public BackVehicleInfoButtonBean(String value, String text) {
        this.vehicleInfoButtonValue = value;
        this.vehicleInfoButtonText = text;
    }

    public String getVehicleInfoButtonText() {
        return vehicleInfoButtonText == null ? "" : vehicleInfoButtonText;
    }

    public String getVehicleInfoButtonValue() {
        return vehicleInfoButtonValue == null ? "" : vehicleInfoButtonValue;
    }

    public void setVehicleInfoButtonText(String vehicleInfoButtonText) {
        this.vehicleInfoButtonText = vehicleInfoButtonText;
    }

    public void setVehicleInfoButtonValue(String vehicleInfoButtonValue) {
        this.vehicleInfoButtonValue = vehicleInfoButtonValue;
    }

    /**
     * Builds a new object on each call, so editing the returned JSON does not change this bean.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("vehicleInfoButtonValue", vehicleInfoButtonValue);
            jsonObject.accumulate("vehicleInfoButtonText", vehicleInfoButtonText);
        } catch (JSONException e) {
            // The keys are fixed names and the values are strings, so the checked exception is
            // rethrown unchecked instead of being declared.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Repeats the toJSONObject steps rather than calling it, so a new field must be added to
        // both.
        JSONObject dataObject = new JSONObject();

        try {
            dataObject.accumulate("vehicleInfoButtonValue", vehicleInfoButtonValue);
            dataObject.accumulate("vehicleInfoButtonText", vehicleInfoButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return dataObject.toString();
    }
}
