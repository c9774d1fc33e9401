/*
 * Holds the value and text of the input screen's button, with getters that never return null and
 * two JSON forms that share the same keys.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackInputButtonBean implements Serializable {
    /**
     * Both fields start null because there is no constructor; set them through the setters before
     * serializing.
     */
    private String inputButtonValue;
    private String inputButtonText;

    public String getInputButtonText() {
        return inputButtonText == null ? "" : inputButtonText;
    }

    public String getInputButtonValue() {
        return inputButtonValue == null ? "" : inputButtonValue;
    }

    public void setInputButtonText(String inputButtonText) {
        this.inputButtonText = inputButtonText;
    }

    public void setInputButtonValue(String inputButtonValue) {
        this.inputButtonValue = inputButtonValue;
    }

    /**
     * Called by BackBean.toString to nest this button under inputButtonInfo. Writes the same keys
     * as toString.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // A null field is dropped by put rather than written as null, so an unset button can
            // serialize as {}.
            object.accumulate("inputButtonValue", inputButtonValue);
            object.accumulate("inputButtonText", inputButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("inputButtonValue", inputButtonValue);
            object.accumulate("inputButtonText", inputButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
