/*
 * Holds one entry of an action-test menu, a text and a position, plus a selection flag, and
 * converts it to JSON with the same keys the JSON constructor reads.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTestMenuItemBean implements Serializable {
    private String menuText = "";
    private String menuPos = "";
    private boolean isSelected = false;

    /**
     * Either argument may be null; the getters then return "" instead.
     */
    public ActionTestMenuItemBean(String text, String pos) {
        this.menuText = text;
        this.menuPos = pos;
    }

    /**
     * With a null object both fields keep their "" defaults. isSelected is never read here, so it
     * always starts false even when the JSON holds an isSelected key.
     */
    public ActionTestMenuItemBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            menuText = jsonObject.optString("menuText", "");
            menuPos = jsonObject.optString("menuPos", "");
        }
    }

    public String getMenuPos() {
        return menuPos == null ? "" : menuPos;
    }

    public String getMenuText() {
        return menuText == null ? "" : menuText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Writes the same three keys as toString. Of these, only menuText and menuPos are read back by
     * the JSON constructor.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("menuText", menuText);
            object.accumulate("menuPos", menuPos);
            object.accumulate("isSelected", isSelected);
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
            object.accumulate("menuText", menuText);
            object.accumulate("menuPos", menuPos);
            object.accumulate("isSelected", isSelected);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
