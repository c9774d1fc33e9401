/*
 * Holds one chosen menu entry, its position and text, with getters that map null to "" and JSON
 * forms that share the keys menuPos and menuText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackMenuInfoBean implements Serializable {
    /**
     * No constructor sets these fields, so they stay null until their setters are called.
     */
    private String menuPos;
    private String menuText;

    public String getMenuPos() {
        return menuPos == null ? "" : menuPos;
    }

    public String getMenuText() {
        return menuText == null ? "" : menuText;
    }

    public void setMenuPos(String menuPos) {
        this.menuPos = menuPos;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    /**
     * This spelling is the one BackBean.toString calls for each non-null menuInfo entry.
     */
    public JSONObject toJsonobject() {
        JSONObject object = new JSONObject();
        try {
            // A null field is left out of the object because put removes a key given null.
            object.accumulate("menuPos", menuPos);
            object.accumulate("menuText", menuText);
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
            object.accumulate("menuPos", menuPos);
            object.accumulate("menuText", menuText);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
