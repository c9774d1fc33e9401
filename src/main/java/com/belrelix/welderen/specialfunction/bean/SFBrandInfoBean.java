/*
 * Describes a vehicle brand selection, made up of parent and child brand IDs plus a version, read
 * from JSON and written back as a JSONObject or as its text. getBrandNameStringId maps the child
 * brand ID to a display string resource through a fixed static table.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import com.evtavo.baseres.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SFBrandInfoBean implements Serializable {
    private String parentBrandID;
    private String childBrandID;
    private String version;

    /**
     * Shared by all instances and filled once in the static block. Keys are upper-case IDs and
     * lookup is exact, so "toyota" does not match.
     */
    private static final Map<String, Integer> mBrandNameIdMap = new HashMap<>();

    static {
        mBrandNameIdMap.put("TOYOTA", R.string.brand_toyota);
        mBrandNameIdMap.put("LEXUS", R.string.brand_lexus);
        mBrandNameIdMap.put("SCION", R.string.brand_scion);
        mBrandNameIdMap.put("GM", R.string.brand_gm);
        mBrandNameIdMap.put("BUICK", R.string.brand_buick);
        mBrandNameIdMap.put("CADILLAC", R.string.brand_cadillac);
        mBrandNameIdMap.put("CHEVROLET", R.string.brand_chevrolet);
    }

    /**
     * A null object leaves all three fields null; the getters return them as empty strings.
     */
    public SFBrandInfoBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            parentBrandID = jsonObject.optString("parentBrandID", "");
            childBrandID = jsonObject.optString("childBrandID", "");
            version = jsonObject.optString("version", "");
        }
    }

    /**
     * 获取子品牌名称的字符串资源 id
     *
     * @return 字符串资源 id，未知品牌返回 0
     */
    public int getBrandNameStringId() {
        // Looks the ID up twice, once to test and once to unbox. Example: childBrandID "LEXUS"
        // gives R.string.brand_lexus, while "FORD" or a null ID finds nothing and gives 0. Callers
        // must check for 0 before using the result as a resource.
        return (mBrandNameIdMap.get(childBrandID) != null) ? mBrandNameIdMap.get(childBrandID) : 0;
    }

    public String getParentBrandID() {
        return parentBrandID == null ? "" : parentBrandID;
    }

    public String getChildBrandID() {
        return childBrandID == null ? "" : childBrandID;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    /**
     * Builds the same three keys as toString; use it when a JSONObject is wanted rather than text.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("parentBrandID", parentBrandID);
            jsonObject.accumulate("childBrandID", childBrandID);
            jsonObject.accumulate("version", version);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("parentBrandID", parentBrandID);
            jsonObject.accumulate("childBrandID", childBrandID);
            jsonObject.accumulate("version", version);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
