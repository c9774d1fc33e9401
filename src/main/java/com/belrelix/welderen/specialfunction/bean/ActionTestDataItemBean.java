/*
 * Holds one action test data item parsed from JSON: a type code, top text, main value, status and
 * a list of strings. The two parsing constructors read the same keys with empty-string defaults,
 * and toJSONObject and toString write those keys back. Every constructor sets the inherited
 * mDataType to 1. Getters turn null strings into empty ones, and isEnable derives selectability
 * from the type.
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

/**
 * <p>
 * 描述：动作测试的数据列表项的Model类
 */
public class ActionTestDataItemBean extends QuickMultipleBean implements Serializable {

    /**
     * 数据状态：01 或 1 可以选择
     */
    private String type = "";

    /**
     * 动作测试的数据上面显示文本值
     */
    private String text = "";

    /**
     * 动作测试的数据项的中间的主要显示值
     */
    private String value = "";

    /**
     * 状态显示值
     */
    private String status = "";

    /**
     * 数据项展示的文字列表
     */
    private List<String> itemDataList;

    /**
     * The inherited mDataType is set to 1 here, as in the parsing constructors. All string fields
     * keep their empty defaults.
     */
    public ActionTestDataItemBean() {
        mDataType = 1;
    }

    public ActionTestDataItemBean(String value) {
        // Null or empty text skips parsing. Invalid JSON is printed and leaves the defaults,
        // because the JSONObject constructor fails before any field is set.
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                this.type = jsonObject.optString("type", "");
                this.text = jsonObject.optString("text", "");
                this.value = jsonObject.optString("value", "");
                this.status = jsonObject.optString("status", "");
                JSONArray itemJSONArray = jsonObject.optJSONArray("itemDataList");
                if (itemJSONArray != null && itemJSONArray.length() > 0) {
                    // Each array entry is added as a string via optString, so numbers become their
                    // text form. An empty or missing array leaves itemDataList unset until
                    // getItemDataList creates it.
                    for (int i = 0; i< itemJSONArray.length(); i++) {
                        getItemDataList().add(itemJSONArray.optString(i));
                    }
                }
            }  catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        }
        // Set outside the try, so it applies even when parsing was skipped or failed.
        mDataType = 1;
    }

    public ActionTestDataItemBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.type = jsonObject.optString("type", "");
            this.text = jsonObject.optString("text", "");
            this.value = jsonObject.optString("value", "");
            this.status = jsonObject.optString("status", "");
            JSONArray itemJSONArray = jsonObject.optJSONArray("itemDataList");
            if (itemJSONArray != null && itemJSONArray.length() > 0) {
                for (int i = 0; i< itemJSONArray.length(); i++) {
                    getItemDataList().add(itemJSONArray.optString(i));
                }
            }
        }
        mDataType = 1;
    }

    /**
     * Writes the same keys the constructors read. text goes through getText, so a null text is
     * written as an empty string, and itemDataList is left out when empty.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("type", type);
            jsonObject.accumulate("value", value);
            jsonObject.accumulate("status", status);
            jsonObject.accumulate("text", getText());

            if (!getItemDataList().isEmpty()) {
                JSONArray itemJSONArray = new JSONArray();
                for (String item: getItemDataList()) {
                    itemJSONArray.put(item);
                }
                jsonObject.accumulate("itemDataList", itemJSONArray);
            }
            return jsonObject;
        }  catch (JSONException ignore) {
            throw new RuntimeException(ignore);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the same object as toJSONObject and returns its JSON text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("type", type);
            jsonObject.accumulate("value", value);
            jsonObject.accumulate("status", status);
            jsonObject.accumulate("text", getText());
            if (!getItemDataList().isEmpty()) {
                JSONArray itemJSONArray = new JSONArray();
                for (String item: getItemDataList()) {
                    itemJSONArray.put(item);
                }
                jsonObject.accumulate("itemDataList", itemJSONArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * 数据状态：01 或 1 可以选择
     */
    public String getType() {
        if (type == null) {
            return "";
        } else {
            return type;
        }
    }

    /**
     * 数据状态：01 或 1 可以选择
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 是否可用：是否可以选择该条数据，true可选择，false 不可选择
     */
    public boolean isEnable() {
        // Only "01" or "1" count as selectable. A null type reads as "" through getType and so
        // returns false, as do values like "02" or " 1".
        if (getType().equals("01") || getType().equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 动作测试的数据上面显示文本值
     */
    public String getText() {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * 动作测试的数据上面显示文本值
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 动作测试的数据项的中间的主要显示值
     */
    public String getValue() {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * 动作测试的数据项的中间的主要显示值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 状态显示值
     */
    public String getStatus() {
        if (status == null) {
            return "";
        } else {
            return status;
        }
    }

    /**
     * 状态显示值
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 数据项展示的文字列表
     */
    public List<String> getItemDataList() {
        // Created on first call and then reused, so parsing appends to one list and toJSONObject
        // can test it for emptiness without a null check.
        if (itemDataList == null) {
            itemDataList = new ArrayList<>();
        }
        return itemDataList;
    }


}
