/*
 * One selectable menu entry: a position code, display text and a checked flag, built from JSON or
 * from two strings and written back as JSON text by toString.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuItemBean implements Serializable {

    private String menuPos = "";
    private String menuText = "";
    /**
     * Selection state for the UI; the JSON constructor never reads it, so it starts false.
     */
    private boolean isCheck;

    public MenuItemBean() {

    }

    /**
     * Stores the arguments as given, including null; the getters turn null into an empty string.
     */
    public MenuItemBean(String menuPos,String menuText) {
        this.menuPos = menuPos;
        this.menuText = menuText;
    }

    public MenuItemBean(JSONObject jsonObject) {
        if(jsonObject != null) {
            menuPos = jsonObject.optString("menuPos", "");
            menuText = jsonObject.optString("menuText", "");
        }
    }

    public String getMenuPos() {
        return menuPos == null ? "" : menuPos;
    }

    public String getMenuText() {
        return menuText == null ? "" : menuText;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMenuPos(String menuPos) {
        this.menuPos = menuPos;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("menuPos", menuPos);
            jsonObject.accumulate("menuText", menuText);
            jsonObject.accumulate("isCheck", isCheck);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
