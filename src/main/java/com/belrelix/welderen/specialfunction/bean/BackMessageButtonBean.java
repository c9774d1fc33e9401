/*
 * Holds the value and text of a message screen's button and serializes them under messButtonValue
 * and messButtonText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackMessageButtonBean implements Serializable {
    /**
     * Both fields start null; the getters return "" for them.
     */
    private String messButtonText;
    private String messButtonValue;

    public String getMessButtonText() {
        return messButtonText == null ? "" : messButtonText;
    }

    public String getMessButtonValue() {
        return messButtonValue == null ? "" : messButtonValue;
    }

    public void setMessButtonText(String messButtonText) {
        this.messButtonText = messButtonText;
    }

    public void setMessButtonValue(String messButtonValue) {
        this.messButtonValue = messButtonValue;
    }

    /**
     * Called as toJsonobject by BackBean.toString for the messageButtonInfo key. Writes value
     * before text, the reverse of the field order.
     */
    public JSONObject toJsonobject() {
        JSONObject object = new JSONObject();
        try {
            // A null field is omitted, because put removes the key rather than storing null.
            object.accumulate("messButtonValue", messButtonValue);
            object.accumulate("messButtonText", messButtonText);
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
            object.accumulate("messButtonValue", messButtonValue);
            object.accumulate("messButtonText", messButtonText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
