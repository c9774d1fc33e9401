/*
 * Carries one vehicle entry of a menu, an index id and a display name. It writes them as JSON
 * under the keys vehicleIndexText and vehicleIndexId and leaves out any key whose field is null.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackVehicleInfoMenuItemBean implements Serializable {
    private String vehicleIndexId;//车型索引ID
    private String vehicleIndexText;//车型名称

    /**
     * Takes the text before the value and stores the value as the index id, the reverse of the
     * (value, text) order of BackVehicleInfoButtonBean.
     */
    public BackVehicleInfoMenuItemBean(String text, String value) {
        this.vehicleIndexText = text;
        this.vehicleIndexId = value;
    }

    /**
     * Unlike the name getter, returns the raw field, which is null when the constructor or setter
     * was given null.
     */
    public String getVehicleIndexId() {
        return vehicleIndexId;
    }

    public String getVehicleIndexText() {
        return vehicleIndexText == null ? "" : vehicleIndexText;
    }

    public void setVehicleIndexId(String vehicleIndexId) {
        this.vehicleIndexId = vehicleIndexId;
    }

    public void setVehicleIndexText(String vehicleIndexText) {
        this.vehicleIndexText = vehicleIndexText;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("vehicleIndexText", vehicleIndexText);
            jsonObject.accumulate("vehicleIndexId", vehicleIndexId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        // Same keys and order as toJSONObject, built separately; keep the two in step.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("vehicleIndexText", vehicleIndexText);
            dataObject.accumulate("vehicleIndexId", vehicleIndexId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }
}
