/*
 * Holds one row of a version-info list: its row index, a sub-data type code, a selection flag, the
 * sub items shown in that row and which of them is selected. getDataList creates the list on first
 * access and then returns the same live list, so callers fill the row by adding to it. toString
 * writes the row and its items out as JSON text.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoLineItemBean implements Serializable {
    //第几行
    private int row;
    /**
     * Read through getSubDataType, which turns null into an empty string so callers can compare it
     * without a null check.
     */
    private String subDataType;
    List<VersionInfoSubItemBean> dataList;
    private VersionInfoSubItemBean selectedSubItemBean;

    private boolean isSelected = false;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public VersionInfoLineItemBean(int row) {
        this.row = row;
    }

    public VersionInfoLineItemBean() {
    }

    /**
     * Lazily creates an empty ArrayList, so neither this getter nor toString ever sees null;
     * changes made to the returned list change this row.
     */
    public List<VersionInfoSubItemBean> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public String getSubDataType() {
        if (subDataType == null) {
            return "";
        }
        return subDataType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public VersionInfoSubItemBean getSelectedSubItemBean() {
        return selectedSubItemBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedSubItemBean(VersionInfoSubItemBean selectedSubItemBean) {
        this.selectedSubItemBean = selectedSubItemBean;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject source = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Each item is added as its own JSON text, so dataList comes out as an array of strings
        // rather than nested objects; selectedSubItemBean is not written.
        if (!getDataList().isEmpty()) {
            for (VersionInfoSubItemBean subItemBean : getDataList()) {
                jsonArray.put(subItemBean.toString());
            }
        }
        try {
            source.accumulate("row", row);
            source.accumulate("subDataType", subDataType);
            source.accumulate("isSelected", isSelected);
            source.accumulate("dataList", jsonArray);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked because toString cannot declare it.
            throw new RuntimeException(e);
        }
        return source.toString();
    }
}
