/*
 * Gathers everything returned from a special-function screen (message, menu, input, version,
 * vehicle-info and action-test parts) into one JSON string. Parts are set one at a time through
 * setters, while the two lists are filled through their getters. toString includes only the parts
 * that are present, so the output holds just the parts that were set. No constructor reads this
 * JSON back.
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

public class BackBean implements Serializable {
    /**
     * The single-object parts stay null until their setters are called, and their getters return
     * null as well; callers must check before use.
     */
    private BackMessageButtonBean messageButtonInfo;
    private List<BackMenuInfoBean> menuInfo;
    private BackMenuButtonBean menuButtonInfo;
    private List<BackInputInfoBean> inputInfo;
    private BackInputButtonBean inputButtonInfo;
    private BackVersionInfoBean versionInfo;
    private BackVersionButtonBean verButtonInfo;
    private String vehicleData;
    private BackVehicleInfoButtonBean vehicleInfoButtonInfo;
    private BackVehicleInfoMenuItemBean vehicleInfoMenuItemInfo;
    private BackActionTestButtonBean actionTestButtonInfo;

    public BackActionTestButtonBean getActionTestButtonInfo() {
        return actionTestButtonInfo;
    }

    public BackInputButtonBean getInputButtonInfo() {
        return inputButtonInfo;
    }

    /**
     * There is no setter for this list; callers add entries to the list this getter returns, which
     * is created on first use.
     */
    public List<BackInputInfoBean> getInputInfo() {
        if (inputInfo == null){
            inputInfo = new ArrayList<>();
        }
        return inputInfo;
    }

    public BackMenuButtonBean getMenuButtonInfo() {
        return menuButtonInfo;
    }

    /**
     * Filled the same way as the input list, through the returned live list.
     */
    public List<BackMenuInfoBean> getMenuInfo() {
        if (menuInfo == null){
            menuInfo = new ArrayList<>();
        }
        return menuInfo;
    }

    public BackMessageButtonBean getMessageButtonInfo() {
        return messageButtonInfo;
    }

    /**
     * Returns "" for null, but toString tests the field itself with TextUtils.isEmpty, so null and
     * "" are both left out.
     */
    public String getVehicleData() {
        return vehicleData == null ? "" : vehicleData;
    }

    public BackVehicleInfoButtonBean getVehicleInfoButtonInfo() {
        return vehicleInfoButtonInfo;
    }

    public BackVehicleInfoMenuItemBean getVehicleInfoMenuItemInfo() {
        return vehicleInfoMenuItemInfo;
    }

    public BackVersionButtonBean getVerButtonInfo() {
        return verButtonInfo;
    }

    public BackVersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setActionTestButtonInfo(BackActionTestButtonBean actionTestButtonInfo) {
        this.actionTestButtonInfo = actionTestButtonInfo;
    }

    public void setInputButtonInfo(BackInputButtonBean inputButtonInfo) {
        this.inputButtonInfo = inputButtonInfo;
    }

    public void setMenuButtonInfo(BackMenuButtonBean menuButtonInfo) {
        this.menuButtonInfo = menuButtonInfo;
    }

    public void setMessageButtonInfo(BackMessageButtonBean messageButtonInfo) {
        this.messageButtonInfo = messageButtonInfo;
    }

    public void setVehicleData(String vehicleData) {
        this.vehicleData = vehicleData;
    }

    public void setVehicleInfoButtonInfo(BackVehicleInfoButtonBean vehicleInfoButtonInfo) {
        this.vehicleInfoButtonInfo = vehicleInfoButtonInfo;
    }

    public void setVehicleInfoMenuItemInfo(BackVehicleInfoMenuItemBean vehicleInfoMenuItemInfo) {
        this.vehicleInfoMenuItemInfo = vehicleInfoMenuItemInfo;
    }

    public void setVerButtonInfo(BackVersionButtonBean verButtonInfo) {
        this.verButtonInfo = verButtonInfo;
    }

    public void setVersionInfo(BackVersionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Both arrays are built before the try block, whether or not they end up in the output.
        JSONObject jsonObject = new JSONObject();
        JSONArray menuInfoTrJsonArray = new JSONArray();
        JSONArray inputInfoTrJsonArray = new JSONArray();
        for (BackMenuInfoBean item : getMenuInfo()) {
            // Null entries are skipped, so a list [item, null] gives a one-element array.
            if (item != null) {
                menuInfoTrJsonArray.put(item.toJsonobject());
            }
        }
        for (BackInputInfoBean item : getInputInfo()) {
            if (item != null) {
                // Uses toJsonobject, the method name found on the two info beans and the message
                // button; the other parts use toJSONObject.
                inputInfoTrJsonArray.put(item.toJsonobject());
            }
        }
        try {
            if (messageButtonInfo != null) {
                jsonObject.accumulate("messageButtonInfo", messageButtonInfo.toJsonobject());
            }
            // This tests the list, not the array, so a list that holds only nulls still writes
            // "menuInfo":[].
            if (!getMenuInfo().isEmpty()) {
                jsonObject.accumulate("menuInfo", menuInfoTrJsonArray);
            }
            if (menuButtonInfo != null) {
                jsonObject.accumulate("menuButtonInfo", menuButtonInfo.toJSONObject());
            }
            // Same rule as the menu list: an input list of only nulls writes an empty inputInfo
            // array.
            if (!getInputInfo().isEmpty()) {
                jsonObject.accumulate("inputInfo", inputInfoTrJsonArray);
            }
            if (inputButtonInfo != null) {
                jsonObject.accumulate("inputButtonInfo", inputButtonInfo.toJSONObject());
            }
            if (versionInfo != null) {
                jsonObject.accumulate("versionInfo", versionInfo.toJSONObject());
            }
            if (verButtonInfo != null) {
                jsonObject.accumulate("verButtonInfo", verButtonInfo.toJSONObject());
            }
            // An empty vehicleData string is left out, just as a null one is.
            if (!TextUtils.isEmpty(vehicleData)) {
                jsonObject.accumulate("vehicleData", vehicleData);
            }
            if (vehicleInfoButtonInfo != null) {
                jsonObject.accumulate("vehicleInfoButtonInfo", vehicleInfoButtonInfo.toJSONObject());
            }
            if (vehicleInfoMenuItemInfo != null) {
                jsonObject.accumulate("vehicleInfoMenuItemInfo", vehicleInfoMenuItemInfo.toJSONObject());
            }
            if (actionTestButtonInfo != null) {
                jsonObject.accumulate("actionTestButtonInfo", actionTestButtonInfo.toJSONObject());
            }
        } catch (JSONException e) {
            // JSONException is a checked exception; wrapping it lets toString keep its signature
            // while still failing loudly.
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
