/*
 * Holds a version row and column as strings and writes them as JSON under the keys verRow and
 * verCol.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BackVersionInfoBean implements Serializable {
    private String verRow;
    private String verCol;

    public String getVerCol() {
        return verCol == null ? "" : verCol;
    }

    public String getVerRow() {
        return verRow == null ? "" : verRow;
    }

    /**
     * Turns null into "", so after a setter call the field is never null and its key always
     * appears in the JSON. Before any setter call the field is null and its key is left out.
     */
    public void setVerCol(String verCol) {
        if (verCol == null) {
            verCol = "";
        }
        this.verCol = verCol;
    }

    public void setVerRow(String verRow) {
        if (verRow == null) {
            verRow = "";
        }
        this.verRow = verRow;
    }

    /**
     * Writes the raw fields in the order row, then column; toString repeats the same steps.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("verRow", verRow);
            jsonObject.accumulate("verCol", verCol);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("verRow", verRow);
            dataObject.accumulate("verCol", verCol);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }
}
