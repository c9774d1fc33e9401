/*
 * Holds the value and text of a menu screen's button, set in the constructor or by setters, and
 * serializes both under menuButtonValue and menuButtonText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackMenuButtonBean implements Serializable {
    private String menuButtonValue;
    private String menuButtonText;

    /**
     * Takes the value first and the text second; note that the arguments are not in text, value
     * order. Either may be null, and the getters return "" for it.
     */
    public BackMenuButtonBean(String menuButtonValue, String menuButtonText) {
        this.menuButtonValue = menuButtonValue;
        this.menuButtonText = menuButtonText;
    }

    public String getMenuButtonText() {
        return menuButtonText == null ? "" : menuButtonText;
    }

    public String getMenuButtonValue() {
        return menuButtonValue == null ? "" : menuButtonValue;
    }

    public void setMenuButtonText(String menuButtonText) {
        this.menuButtonText = menuButtonText;
    }

    public void setMenuButtonValue(String menuButtonValue) {
        this.menuButtonValue = menuButtonValue;
    }

    /**
     * Used by BackBean.toString for the menuButtonInfo key. toString below writes the same keys in
     * the same way.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // put drops a null value, so a button built with null arguments serializes as {}.
            object.accumulate("menuButtonValue", menuButtonValue);
            object.accumulate("menuButtonText", menuButtonText);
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
            object.accumulate("menuButtonValue", menuButtonValue);
            object.accumulate("menuButtonText", menuButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
