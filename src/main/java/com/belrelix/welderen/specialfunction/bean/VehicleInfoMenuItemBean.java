/*
 * One vehicle info menu entry that pairs display text with an index ID. It is built from JSON or
 * from two strings, and its JSON text is what VehicleInfoMenuTotalBean nests into its list.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleInfoMenuItemBean implements Serializable {
    private String vehicleIndexText;
    private String vehicleIndexId;

    /**
     * A null object, which optJSONObject gives for a non-object list entry, leaves both fields
     * null; the getters return empty strings for them.
     */
    public VehicleInfoMenuItemBean(JSONObject jsonObject) {
        if(jsonObject != null) {
            vehicleIndexText = jsonObject.optString("vehicleIndexText", "");
            vehicleIndexId = jsonObject.optString("vehicleIndexId", "");
        }
    }

    public VehicleInfoMenuItemBean(String indexText,String indexID) {
        vehicleIndexText = indexText;
        vehicleIndexId = indexID;
    }

    public String getVehicleIndexId() {
        return vehicleIndexId == null ? "" : vehicleIndexId;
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

    @NonNull
    @Override
    public String toString() {
        // Produces an object with the same two keys the JSON constructor reads, so the entry
        // parses back unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("vehicleIndexText", vehicleIndexText);
            jsonObject.accumulate("vehicleIndexId", vehicleIndexId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
