/*
 * Holds a text and value pair for an action-test state, built from plain strings, from a
 * JSONObject or from JSON text. Every constructor sets the inherited mDataType to 0. Both
 * serializers write the keys text and value, which the JSONObject and String constructors read.
 */
package com.belrelix.welderen.specialfunction.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTestStateBean extends QuickMultipleBean implements Serializable {
    private String text = "";
    private String value = "";

    public ActionTestStateBean() {
        // Every constructor sets this inherited field to 0, so all instances share the same type.
        this.mDataType = 0;
    }

    public ActionTestStateBean(String text, String value) {
        this.text = text;
        this.value = value;
        this.mDataType = 0;
    }

    public ActionTestStateBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            text = jsonObject.optString("text", "");
            value = jsonObject.optString("value", "");
        }
        this.mDataType = 0;
    }

    /**
     * Parses JSON text, for example the output of toString. For {"text":"On","value":"1"} this
     * gives text "On" and value "1". A null or empty string skips parsing, and invalid JSON prints
     * the stack trace. In both cases the fields stay "".
     */
    public ActionTestStateBean(String displayValue) {
        if (!TextUtils.isEmpty(displayValue)) {
            try {
                JSONObject jsonObject = new JSONObject(displayValue);
                text = jsonObject.optString("text", "");
                value = jsonObject.optString("value", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.mDataType = 0;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Holds the same content as toString, but returns an object so callers can nest it without
     * parsing.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("text", text);
            object.accumulate("value", value);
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
            object.accumulate("text", text);
            object.accumulate("value", value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
