/*
 * Describes one cell of a version-info row: its row and column position, display text, a
 * clickability type, a sub-data type and a selection flag. It is built either from a JSONObject,
 * which supplies only row, column, text and type, or from plain text. toString writes the fields
 * back out as JSON text.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoSubItemBean implements Serializable {

    private int row = 0;
    private int column = 0;
    private String text = "";

    /**
     * Possible values for type; a JSON object without a type key leaves type as an empty string,
     * which matches neither.
     */
    public static final String TYPE_CAN_CLICKED = "1";
    public static final String TYPE_CAN_NOT_CLICKED = "0";
    private String type;
    private String subDataType = "";
    private boolean isSelected = false;

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public String getType() {
        if (type == null) {
            return "";
        }
        return type;
    }

    /**
     * Unlike getText and getType this returns the field as is, so it is null only after
     * setSubDataType(null).
     */
    public String getSubDataType() {
        return subDataType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A null object leaves every field at its default: row and column 0, text "" and type null.
     * subDataType is never read from JSON and keeps "" until set. Example: {"row":2,"text":"V1"}
     * gives row 2, column 0, text "V1" and type "".
     */
    public VersionInfoSubItemBean(JSONObject dataObject) {
        if (dataObject != null) {
            row = dataObject.optInt("row", 0);
            column = dataObject.optInt("column", 0);
            text = dataObject.optString("text", "");
            type = dataObject.optString("type", "");
        }
    }

    /**
     * Row and column stay 0 and type stays null; a null argument is turned into "" by getText.
     */
    public VersionInfoSubItemBean(String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public String toString() {
        // isSelected is not written.
        JSONObject source = new JSONObject();
        try {
            source.accumulate("row", row);
            source.accumulate("column", column);
            source.accumulate("text", text);
            source.accumulate("type", type);
            source.accumulate("subDataType", subDataType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return source.toString();
    }
}
