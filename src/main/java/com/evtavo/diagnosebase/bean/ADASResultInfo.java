/*
 * Holds one ADAS function result: a system name, a function name, an integer result, an optional
 * type code and a list of rows. Each row has a title, a value, an expected value and its own
 * result. setData fills the object by parsing one '@'-separated record. fromJsonString and
 * toJsonString round-trip it through Gson, limited to @Expose fields. The constructor maps the
 * type codes "0" to "3" to localized labels from app string resources, and getAdasTypeShow looks
 * up the ADASType that setData parsed.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ADASResultInfo extends BaseModel {
    /**
     * Rows parsed by setData, one per measured item; setData appends without clearing, so a second
     * call adds to the rows of the first.
     */
    @Expose
    private ArrayList<DemData> arrayList = new ArrayList();

    /**
     * One row of a result, filled by setData from four consecutive fields in the order title,
     * measured value, expected value and row result.
     */
    public static class DemData extends BaseModel {
        @Expose
        private String expectedValue;
        @Expose
        private String result;

        @Expose
        private String title;
        @Expose
        private String value;

        public String getExpectedValue() {
            return this.expectedValue;
        }

        public String getResult() {
            return this.result;
        }

        public String getTitle() {
            return this.title;
        }

        public String getValue() {
            return this.value;
        }

        public void setExpectedValue(String str) {
            this.expectedValue = str;
        }

        public void setResult(String str) {
            this.result = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setValue(String str) {
            this.value = str;
        }
    }

    @Expose
    private Map<String, String> mapTypeToShow = new HashMap();
    @Expose
    private String systemName;
    @Expose
    private String functionName;
    @Expose
    private int result;

    /**
     * Type code taken from the bracketed prefix of the function field; it stays empty when there
     * is no prefix.
     */
    @Expose
    private String ADASType = "";

    public ADASResultInfo() {
        this.mapTypeToShow.put("0", Utils.getApp().getString(R.string.diag_adas_type_0));
        this.mapTypeToShow.put("1", Utils.getApp().getString(R.string.diag_adas_type_1));
        this.mapTypeToShow.put("2", Utils.getApp().getString(R.string.diag_adas_type_2));
        this.mapTypeToShow.put("3", Utils.getApp().getString(R.string.diag_adas_type_3));
    }


    public static ADASResultInfo fromJsonString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.fromJson(jsonString, ADASResultInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public String getADASType() {
        return this.ADASType;
    }

    /**
     * Any code other than the four put by the constructor, including the empty default, yields an
     * empty string rather than null.
     */
    public String getAdasTypeShow() {
        if (this.mapTypeToShow.containsKey(getADASType())) {
            return this.mapTypeToShow.get(getADASType());
        }
        return "";
    }

    public ArrayList<DemData> getArrayList() {
        return this.arrayList;
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public int getResult() {
        return this.result;
    }

    public String getSystemName() {
        return this.systemName;
    }

    /**
     * Parses one '@'-separated record and stores bSuc as the result. The first character is
     * dropped, then the fields are system name, function name with an optional [type] prefix, row
     * count, and four fields per row. For example "#ECU@[2]Lane Keep@1@Speed@10@>5@OK" gives
     * system "ECU", type "2", function "Lane Keep" and one row Speed/10/>5/OK.
     */
    public void setData(String data, int bSuc) {
        // Any exception, such as a non-numeric count or too few fields for the count, is
        // swallowed; fields and rows set before it are kept.
        try {
            if (!TextUtils.isEmpty(data)) {
                String[] split = data.substring(1, data.length()).split("@");
                // With fewer than three fields there is no row count, so nothing is set.
                if (split != null && split.length >= 3) {
                    int i = 0;
                    setSystemName(split[0]);
                    String str = split[1];
                    // A "[" with no "]" after it makes substring throw, which ends parsing after
                    // the system name is set.
                    if (str.startsWith("[")) {
                        this.ADASType = str.substring(str.indexOf("[") + 1, str.indexOf("]"));
                        str = str.substring(str.indexOf("]") + 1);
                    }
                    setFunctionName(str);
                    setResult(bSuc);
                    int idataSteam = Integer.valueOf(split[2]).intValue();
                    // Rows start at index 3 and take four fields each, so row i reads indices 3+4i
                    // through 6+4i.
                    int fieldIndex = 3;
                    while (i < idataSteam) {
                        DemData demData = new DemData();
                        demData.setTitle(split[fieldIndex]);
                        demData.setValue(split[fieldIndex + 1]);
                        demData.setExpectedValue(split[fieldIndex + 2]);
                        demData.setResult(split[fieldIndex + 3]);
                        getArrayList().add(demData);
                        i++;
                        fieldIndex += 4;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void setFunctionName(String str) {
        this.functionName = str;
    }

    public void setResult(int i) {
        this.result = i;
    }

    public void setSystemName(String str) {
        this.systemName = str;
    }


    /**
     * Returns an empty string if Gson throws.
     */
    public String toJsonString() {
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
