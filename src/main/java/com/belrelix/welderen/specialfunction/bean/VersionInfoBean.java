/*
 * Holds a version selection grid: a title, a message, two buttons and rows of
 * VersionInfoSubItemBean cells wrapped in VersionInfoLineItemBean rows. The JSONObject constructor
 * builds the grid from an array of arrays and marks a default selection. That selection is a whole
 * row when subDataType is "01" or a first cell when it is "02", and isTopLineLock chooses between
 * row 0 and row 1. Each cell is stamped with its row, column and subDataType. toString writes the
 * grid back as arrays of cell JSON text, along with the buttons.
 */
package com.belrelix.welderen.specialfunction.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoBean implements Serializable {

    private String parentDataType;
    private String subDataType = "";
    private String versionTitle = "";
    private String versionMessage = "";
    private int isTopLineLock = 0;    //0: 非TOP锁定， 1：TOP锁定
    private CommonButtonBean button01 = null;
    private CommonButtonBean button02 = null;
    /**
     * Package-private and created lazily by getVersionInfoDataList. setVersionDataList replaces
     * it, and a null set there becomes a new empty list on the next get.
     */
    List<VersionInfoLineItemBean> versionInfoDataList;

    public VersionInfoBean() {

    }

    /**
     * jsonObject must not be null, since it is dereferenced right away. An empty subDataType skips
     * the grid entirely and leaves the list empty.
     */
    public VersionInfoBean(JSONObject jsonObject) {
        try {
            parentDataType = jsonObject.optString("parentDataType", "");
            subDataType = jsonObject.optString("subDataType", "");
            versionTitle = jsonObject.optString("versionTitle", "");
            versionMessage = jsonObject.optString("versionMessage", "");
            isTopLineLock = jsonObject.optInt("isTopLineLock", 0);

            if(!TextUtils.isEmpty(subDataType)) {
                JSONArray infoLineArray = jsonObject.optJSONArray("versionInfoDataList");
                if(infoLineArray != null && infoLineArray.length() > 0) {
                    for (int i = 0;i<infoLineArray.length();i++) {
                        // The row index is passed in, so each line bean holds its position in the
                        // grid.
                        VersionInfoLineItemBean infoLineItemBean = new VersionInfoLineItemBean(i);

                        if(subDataType.equals("01")) {
                            //选中默认态处理
                            if(isTopLineLock == 0 && i == 0 || isTopLineLock == 1 && i == 1) {
                                infoLineItemBean.setSelected(true);
                            }
                        }

                        // Each entry is expected to be an inner array of cell objects; arr is used
                        // below without a null check.
                        JSONArray arr = infoLineArray.optJSONArray(i);

                        infoLineItemBean.setSubDataType(subDataType);

                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject infoItemJson = arr.optJSONObject(j);
                            VersionInfoSubItemBean infoItemBean = new VersionInfoSubItemBean(infoItemJson);
                            //选中默认态处理
                            if(subDataType.equals("02")) {
                                // Only column 0 of the chosen row is selected. Example:
                                // isTopLineLock 0 with a grid of three rows selects cell (0,0) and
                                // records it as row 0's selected cell, while rows 1 and 2 get no
                                // selected cell.
                                if(isTopLineLock == 0 && i == 0 && j == 0 || isTopLineLock == 1 && i == 1 && j == 0) {
                                    infoItemBean.setSelected(true);
                                    //如果当前块的默认选中，记录到 lineItemBean 里面
                                    infoLineItemBean.setSelectedSubItemBean(infoItemBean);
                                }
                            }


                            // Row and column are the array indices, so they match the cell's place
                            // in versionInfoDataList.
                            infoItemBean.setRow(i);
                            infoItemBean.setColumn(j);
                            infoItemBean.setSubDataType(subDataType);

                            infoLineItemBean.getDataList().add(infoItemBean);
                        }
                        getVersionInfoDataList().add(infoLineItemBean);
                    }
                }
            }

            // As in MessageDialogBean's String constructor, optString yields a nested button's
            // JSON text, which is then parsed again. Text that is not an object throws and is
            // caught; the grid is kept, but this button and any later one stay unset.
            String btn1Json = jsonObject.optString("button01", "");
            String btn2Json = jsonObject.optString("button02", "");

            if(!TextUtils.isEmpty(btn1Json)) {
                JSONObject btn1JsonObject = new JSONObject(btn1Json);
                button01 = new CommonButtonBean(btn1JsonObject);
            }

            if(!TextUtils.isEmpty(btn2Json)) {
                JSONObject btn2JsonObject = new JSONObject(btn2Json);
                button02 = new CommonButtonBean(btn2JsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getParentDataType() {
        return parentDataType;
    }

    public CommonButtonBean getButton02() {
        return button02;
    }

    public CommonButtonBean getButton01() {
        return button01;
    }

    public String getSubDataType() {
        return subDataType;
    }

    /**
     * Never returns null; the constructor fills the grid through it.
     */
    public List<VersionInfoLineItemBean> getVersionInfoDataList() {
        if(versionInfoDataList == null) {
            versionInfoDataList = new ArrayList<>();
        }
        return versionInfoDataList;
    }

    public String getVersionMessage() {
        return versionMessage == null ? "" : versionMessage;
    }

    public int getIsTopLineLock() {
        return isTopLineLock;
    }

    public String getVersionTitle() {
        return versionTitle == null ? "" : versionTitle;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    public void setButton01(CommonButtonBean button01) {
        this.button01 = button01;
    }

    public void setButton02(CommonButtonBean button02) {
        this.button02 = button02;
    }

    public void setIsTopLineLock(int isTopLineLock) {
        this.isTopLineLock = isTopLineLock;
    }

    public void setVersionDataList(List<VersionInfoLineItemBean> versionInfoDataList) {
        this.versionInfoDataList = versionInfoDataList;
    }

    public void setVersionMessage(String versionMessage) {
        this.versionMessage = versionMessage;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject btn1JsonObject = new JSONObject();
        JSONObject btn2JsonObject = new JSONObject();

        try {
            jsonObject.accumulate("parentDataType", parentDataType);
            jsonObject.accumulate("subDataType", subDataType);
            // Title and message are written under the keys title and message; isTopLineLock and
            // the selection state are not written.
            jsonObject.accumulate("title", versionTitle);
            jsonObject.accumulate("message", versionMessage);

            if(!getVersionInfoDataList().isEmpty()) {
                for (VersionInfoLineItemBean lineItemBean : getVersionInfoDataList()) {
                    // Rows with no cells are skipped, so a later row can move to a lower index in
                    // the output.
                    if(!lineItemBean.getDataList().isEmpty()) {
                        JSONArray subArray = new JSONArray();
                        for(VersionInfoSubItemBean subItemBean : lineItemBean.getDataList()) {
                            // Cells go out as JSON text strings, so the result is an array of
                            // arrays of strings.
                            subArray.put(subItemBean.toString());
                        }
                        jsonArray.put(subArray);
                    }
                }
            }
            jsonObject.accumulate("versionInfoDataList", jsonArray);

            // A null button still writes an empty object for its key, so button01 and button02
            // always appear in the output.
            if(button01 != null) {
                btn1JsonObject.accumulate("text", button01.getText());
                btn1JsonObject.accumulate("value", button01.getValue());
            }

            if(button02 != null) {
                btn2JsonObject.accumulate("text", button02.getText());
                btn2JsonObject.accumulate("value", button02.getValue());
            }

            jsonObject.accumulate("button01", btn1JsonObject);
            jsonObject.accumulate("button02", btn2JsonObject);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
