/*
 * Holds one entry returned from an input screen, its position and text, and serializes it under
 * the keys inputPos and inputText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackInputInfoBean implements Serializable {
    /**
     * Both fields start null, and the getters turn that into "".
     */
    private String inputPos;
    private String inputText;

    public String getInputPos() {
        return inputPos == null ? "" : inputPos;
    }

    public String getInputText() {
        return inputText == null ? "" : inputText;
    }

    public void setInputPos(String inputPos) {
        this.inputPos = inputPos;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * Named toJsonobject, the spelling BackBean.toString calls for input entries. Gives the same
     * content as toString.
     */
    public JSONObject toJsonobject() {
        JSONObject object = new JSONObject();
        try {
            // A null value removes the key instead of storing null, so an unset entry serializes
            // without that field.
            object.accumulate("inputPos", inputPos);
            object.accumulate("inputText", inputText);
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
            object.accumulate("inputPos", inputPos);
            object.accumulate("inputText", inputText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
