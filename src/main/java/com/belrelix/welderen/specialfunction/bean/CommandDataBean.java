/*
 * Pairs a sub-function type with a command string. It can be built from two values or from a
 * JSONObject, and toString writes the pair as JSON text under the keys parentDataType and command,
 * which the JSON constructor reads back.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandDataBean implements Serializable {
    private String parentDataType;//子功能类型
    private String command;//诊断过程中，正常返回某个值后命令组件再给诊断返回一次

    /**
     * Keeps nulls as given; the getters map them to "", but toString then leaves the key out.
     */
    public CommandDataBean(String parentDataType, String command) {
        this.parentDataType = parentDataType;
        this.command = command;
    }

    public String getCommand() {
        return command == null ? "" : command;
    }

    public String getParentDataType() {
        return parentDataType == null ? "" : parentDataType;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("parentDataType", parentDataType);
            dataObject.accumulate("command", command);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }

    /**
     * Starts both fields at "", so a null object or missing keys still give empty strings and
     * toString always writes both keys.
     */
    public CommandDataBean(JSONObject jsonObject) {
        parentDataType = "";
        command = "";
        if (jsonObject != null) {
            parentDataType = jsonObject.optString("parentDataType", "");
            command = jsonObject.optString("command", "");
        }
    }
}
