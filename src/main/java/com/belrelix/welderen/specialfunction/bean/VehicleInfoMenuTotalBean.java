/*
 * Groups a titled list of VehicleInfoMenuItemBean entries, parsed either from a JSON object or
 * from its text. Both constructors need vehicleInfo to be a real JSON array and add items through
 * the lazy getVehicleInfo. toString writes the type, the title and the items as nested objects, so
 * the String constructor can parse its output back.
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

public class VehicleInfoMenuTotalBean implements Serializable {
    /**
     * Null after the no-argument constructor or a null input. getParentDataType and
     * getVehicleTitle return their fields without turning null into an empty string.
     */
    private String parentDataType;
    private String vehicleTitle = "";
    private List<VehicleInfoMenuItemBean> vehicleInfo;

    public VehicleInfoMenuTotalBean() {

    }

    public VehicleInfoMenuTotalBean(JSONObject jsonObject) {
        if(jsonObject != null) {
            parentDataType = jsonObject.optString("parentDataType", "");
            vehicleTitle = jsonObject.optString("vehicleTitle", "");

            // optJSONArray needs an actual array; a string holding array text gives null and the
            // list stays empty. Entries that are not objects become items with empty fields.
            JSONArray arr = jsonObject.optJSONArray("vehicleInfo");
            if(arr != null && arr.length() > 0) {
                for(int i = 0;i<arr.length();i++) {
                    JSONObject jsonItem = arr.optJSONObject(i);
                    VehicleInfoMenuItemBean itemBean = new VehicleInfoMenuItemBean(jsonItem);
                    getVehicleInfo().add(itemBean);
                }
            }
        }
    }

    /**
     * Malformed text throws at the parse and is caught, leaving every field at its default; the
     * later optString and optJSONArray calls cannot throw.
     */
    public VehicleInfoMenuTotalBean(String dataJson) {
        if(!TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dataJson);

                parentDataType = jsonObject.optString("parentDataType", "");
                vehicleTitle = jsonObject.optString("vehicleTitle", "");
                JSONArray arr = jsonObject.optJSONArray("vehicleInfo");
                if(arr != null && arr.length() > 0) {
                    for(int i = 0;i<arr.length();i++) {
                        JSONObject jsonItem = arr.optJSONObject(i);
                        VehicleInfoMenuItemBean itemBean = new VehicleInfoMenuItemBean(jsonItem);
                        getVehicleInfo().add(itemBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public String getParentDataType() {
        return parentDataType;
    }

    /**
     * Creates the list on first use so callers and constructors never see null; there is no
     * setter.
     */
    public List<VehicleInfoMenuItemBean> getVehicleInfo() {
        if(vehicleInfo == null) {
            vehicleInfo = new ArrayList<>();
        }
        return vehicleInfo;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("parentDataType", parentDataType);
            jsonObject.accumulate("vehicleTitle", vehicleTitle);
            // An empty list leaves out the vehicleInfo key entirely, which the constructors read
            // as no items.
            if(!getVehicleInfo().isEmpty()) {
                JSONArray array = new JSONArray();
                List<VehicleInfoMenuItemBean> fsList = getVehicleInfo();
                for (int i=0;i< fsList.size();i++) {
                    VehicleInfoMenuItemBean bean = fsList.get(i);
                    // Each entry's toString text is parsed back so it is stored as a nested object.
                    array.put(new JSONObject(bean.toString()));
                }

                jsonObject.accumulate("vehicleInfo", array);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
