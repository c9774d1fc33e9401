/*
 * Holds a version button's value and text and has no constructor with arguments, so it is filled
 * through setters. Both fields start null: the getters then return "" and both JSON forms omit the
 * two keys until they are set.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackVersionButtonBean implements Serializable {
    private String verButtonValue;
    private String verButtonText;

    public String getVerButtonText() {
        return verButtonText == null ? "" : verButtonText;
    }

    public String getVerButtonValue() {
        return verButtonValue == null ? "" : verButtonValue;
    }

    public void setVerButtonText(String verButtonText) {
        this.verButtonText = verButtonText;
    }

    public void setVerButtonValue(String verButtonValue) {
        this.verButtonValue = verButtonValue;
    }

    /**
     * Writes the raw fields, so a field set to null is omitted here while its getter still reports
     * "".
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("verButtonValue", verButtonValue);
            jsonObject.accumulate("verButtonText", verButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Same keys and order as toJSONObject; a new field must be added to both.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("verButtonValue", verButtonValue);
            dataObject.accumulate("verButtonText", verButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }
}
