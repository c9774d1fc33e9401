/*
 * Models a dialog button with display text, a command value, a type code and a selection flag. It
 * is built from text and value or from a JSONObject, and the type code decides whether the button
 * can be pressed. toString gives the form the JSON constructor reads back, while getClickJson puts
 * the value under clickValue and adds an empty inputText.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonButtonBean implements Serializable {
    private String value;//按钮对应的功能命令
    private String text;//按钮展示的文本
    private String dataType;
    /**
     * Kept only in memory: neither JSON form writes it, and both constructors leave it false.
     */
    private boolean isSelected = false;

    /**
     * Takes the text before the value and sets type "1", so a button built here is enabled.
     */
    public CommonButtonBean(String text, String value) {
        this.dataType = "1";
        this.text = text;
        this.value = value;
    }

    public JSONObject getClickJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("text", text);
            jsonObject.accumulate("clickValue", value);
            jsonObject.accumulate("inputText", ""); // 选择型的无输入框，默认空
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    public String getDataType() {
        return dataType == null ? "" : dataType;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * Example: "1" and "01" give true; "0", "2", " 1" or null give false.
     */
    public boolean isEnabled() {
        if (dataType != null && (dataType.equals("1") || dataType.equals("01"))) {
            return true;
        }
        return false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("text", text);
            dataObject.accumulate("value", value);
            dataObject.accumulate("dataType", dataType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }

    /**
     * A null object or a missing dataType key gives "1", so a parsed button is enabled unless its
     * type code says otherwise.
     */
    public CommonButtonBean(JSONObject jsonObject) {
        text = "";
        value = "";
        dataType = "1";
        if (jsonObject != null) {
            text = jsonObject.optString("text", "");
            value = jsonObject.optString("value", "");
            dataType = jsonObject.optString("dataType", "1");
        }
    }

}
