/*
 * Pairs a button value with its text for the action-test back message, and serializes both under
 * the keys buttonValue and buttonText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackActionTestButtonBean implements Serializable {
    private String buttonValue;
    private String buttonText;

    /**
     * Takes the value first and the text second. Either may be null, and the getters return "" in
     * that case.
     */
    public BackActionTestButtonBean(String buttonValue, String buttonText) {
        this.buttonValue = buttonValue;
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    public String getButtonValue() {
        return buttonValue == null ? "" : buttonValue;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonValue(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    /**
     * Used by BackBean.toString to nest this button under the actionTestButtonInfo key.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("buttonValue", buttonValue);
            // With a null text, put removes the mapping, so the key is left out of the output
            // instead of written as null.
            object.accumulate("buttonText", buttonText);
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
            object.accumulate("buttonValue", buttonValue);
            object.accumulate("buttonText", buttonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
