/*
 * Represents one function entry of a menu, a function id and the brands it supports, read from a
 * JSONObject and written back as JSON text. Two static tables, shared by every instance, map
 * function ids to resource ids. getFunctionNameId reads the table of string resources and
 * getFunctionIconId the table of icons, and each returns 0 for an id with no entry.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import com.evtavo.baseres.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionMenuItemBean implements Serializable {
    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static final Map<String, Integer> mFunctionNameMap = new HashMap<String, Integer>();
    /**
     * Read by getFunctionIconId; any id without an entry in this table gives 0.
     */
    private static final Map<String, Integer> mFunctionIconMap = new HashMap<>();

    static {
        mFunctionNameMap.put("OILRESET", R.string.reset_oil_maintenance_light);//机油复位
        mFunctionNameMap.put("BLEEDRESET", R.string.reset_abs_brake);//ABS排气
        mFunctionNameMap.put("BMSRESET", R.string.reset_bms_new);//BMS刷新电池容量（BMS复位）
        mFunctionNameMap.put("BRAKERESET", R.string.reset_electronic_parking_Brake);//电子驻车（电子手刹）
        mFunctionNameMap.put("DPFRESET", R.string.reset_dpf);//DPF再生
        mFunctionNameMap.put("SASRESET", R.string.reset_steering_angle_senor_calibration);//SAS方向盘传感器校准（转向角）
    }

    private String functionMainId;//子功能ID
    private List<SFBrandInfoBean> supportedBrandList;///当前复位功能支持的品牌、车型

    /**
     * A null object leaves functionMainId null. A missing or empty supportedBrandList leaves the
     * list unallocated until getSupportedBrandList is called. Each array element is passed to
     * SFBrandInfoBean, as null when it is not an object.
     */
    public FunctionMenuItemBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            functionMainId = jsonObject.optString("functionMainId", "");
            JSONArray array = jsonObject.optJSONArray("supportedBrandList");
            if (array != null && array.length() > 0) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = array.optJSONObject(i);
                    SFBrandInfoBean bean = new SFBrandInfoBean(json);
                    getSupportedBrandList().add(bean);
                }
            }
        }
    }

    public int getFunctionIconId() {
        if (mFunctionIconMap.get(functionMainId) != null) {
            return mFunctionIconMap.get(functionMainId);
        }
        return 0;
    }

    public String getFunctionMainId() {
        return functionMainId == null ? "" : functionMainId;
    }

    /**
     * Example: "OILRESET" gives R.string.reset_oil_maintenance_light, while an unknown or null id
     * gives 0, which is never a valid resource id.
     */
    public int getFunctionNameId() {
        if (mFunctionNameMap.get(functionMainId) != null) {
            return mFunctionNameMap.get(functionMainId);
        }
        return 0;
    }

    /**
     * Allocates the list on first use and returns the live list, so adding to the result changes
     * this bean.
     */
    public List<SFBrandInfoBean> getSupportedBrandList() {
        if (supportedBrandList == null) {
            supportedBrandList = new ArrayList<>();
        }
        return supportedBrandList;
    }

    @NonNull
    @Override
    public String toString() {
        // A null id leaves its key out. The brand list is always written, as an empty array when
        // there are no brands, through each brand's toJSONObject.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("functionMainId", functionMainId);
            JSONArray jsonArray = new JSONArray();
            List<SFBrandInfoBean> brandInfoList = getSupportedBrandList();
            for (SFBrandInfoBean infoBean : brandInfoList) {
                jsonArray.put(infoBean.toJSONObject());
            }
            dataObject.accumulate("supportedBrandList", jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }

}
