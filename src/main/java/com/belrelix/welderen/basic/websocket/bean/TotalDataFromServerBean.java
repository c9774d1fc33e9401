/*
 * Wraps one text frame from the server, keeping the raw text and pulling out its "message_type"
 * field so receivers can route it. Fields start as "" and each getter maps null to "", so callers
 * never get null back.
 */
package com.belrelix.welderen.basic.websocket.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TotalDataFromServerBean implements Serializable {
    private String msgType = "";
    private String msgContent = "";
    private String msgTypeDesc = "";

    /**
     * Null or empty text leaves both fields as "". Text that is not a JSON object throws before
     * msgContent is assigned, so for such input both the type and the raw text stay "".
     */
    public TotalDataFromServerBean(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                // optString returns "" when the key is absent, so a valid object without
                // "message_type" still keeps its content.
                this.msgType = new JSONObject(text).optString("message_type", "");
                this.msgContent = text;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMsgContent() {
        String str = this.msgContent;
        return str == null ? "" : str;
    }

    public String getMsgType() {
        String str = this.msgType;
        return str == null ? "" : str;
    }

    public String getMsgTypeDesc() {
        String str = this.msgTypeDesc;
        return str == null ? "" : str;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeDesc(String msgTypeDesc) {
        this.msgTypeDesc = msgTypeDesc;
    }

    @NonNull
    @Override
    public String toString() {
        return "msgType = " + this.msgType + "\r\nmsgContent = " + this.msgContent + "\r\n";
    }
}
