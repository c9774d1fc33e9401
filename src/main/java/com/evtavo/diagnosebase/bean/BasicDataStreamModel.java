/*
 * Wraps a list of basic data stream beans and a stand-value flag string for transfer as JSON, plus
 * a map that stays out of the JSON. getDataStreamModel and toJson convert through Gson, limited to
 * @Expose fields. getListWithSub flattens the list so that sub-items follow their parent.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

import android.text.TextUtils;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;

public class BasicDataStreamModel extends BaseModel {
    @Expose
    private ArrayList<BasicDataStreamBean> dataStreamList;
    @Expose
    private String haveStandValue;
    private HashMap<HashMap<String, Integer>, Integer> mapDataStreamID2ChoiceUnit;

    /**
     * Returns null for null or empty text and when Gson throws.
     */
    public static BasicDataStreamModel getDataStreamModel(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return (BasicDataStreamModel) gson.fromJson(str, BasicDataStreamModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<BasicDataStreamBean> getDataStreamList() {
        return this.dataStreamList;
    }

    public String getHaveStandValue() {
        return this.haveStandValue;
    }

    /**
     * Returns null when the list is null or empty. Otherwise each bean is followed by its
     * sub-items, so [A, B with b1 and b2, C] becomes [A, B, b1, b2, C]. Only one level is
     * expanded, because sub-items are added without being checked for sub-items of their own.
     */
    public ArrayList<BasicDataStreamBean> getListWithSub() {
        if (this.dataStreamList == null || this.dataStreamList.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (BasicDataStreamBean bean : this.dataStreamList) {
            arrayList.add(bean);
            if (bean instanceof BasicDataStreamWithSubItemBean) {
                arrayList.addAll(((BasicDataStreamWithSubItemBean) bean).getArrSubItemDataStream());
            }
        }
        return arrayList;
    }

    public HashMap<HashMap<String, Integer>, Integer> getMapDataStreamID2ChoiceUnit() {
        return this.mapDataStreamID2ChoiceUnit;
    }

    public void setDataStreamList(ArrayList<BasicDataStreamBean> arrayList) {
        this.dataStreamList = arrayList;
    }

    public void setHaveStandValue(String str) {
        this.haveStandValue = str;
    }

    public void setMapDataStreamID2ChoiceUnit(HashMap<HashMap<String, Integer>, Integer> map) {
        this.mapDataStreamID2ChoiceUnit = map;
    }

    /**
     * Returns an empty string if Gson throws.
     */
    public String toJson() {
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
