/*
 * Holds the content of a message dialog: two type codes, a title, the message text and up to two
 * CommonButtonBean buttons. The two parsing constructors read the same keys but accept the buttons
 * differently. The JSONObject constructor needs them as nested objects, while the String
 * constructor also takes them as JSON text. toString writes the title, the message and the two
 * buttons under its own keys.
 */
package com.belrelix.welderen.specialfunction.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDialogBean implements Serializable {
    /**
     * Null after the no-argument constructor or a null input. Unlike the title and message
     * getters, getParentDataType and getSubDataType return the raw value, which may be null.
     */
    private String parentDataType;
    private String subDataType = "";
    private String msgTitle = "";
    private String msgMessage = "";
    private CommonButtonBean button01 = null;
    private CommonButtonBean button02 = null;

    public MessageDialogBean() {

    }

    /**
     * Nothing here throws JSONException, so there is no try block. Missing keys become empty
     * strings, and missing or non-object buttons stay null.
     */
    public MessageDialogBean(JSONObject jsonObject) {
        if(jsonObject != null) {
            parentDataType = jsonObject.optString("parentDataType", "");
            subDataType = jsonObject.optString("subDataType", "");
            msgTitle = jsonObject.optString("msgTitle", "");
            msgMessage = jsonObject.optString("msgMessage", "");

            JSONObject btn1Json = jsonObject.optJSONObject("button01");
            JSONObject btn2Json = jsonObject.optJSONObject("button02");

            if(btn1Json != null) {
                button01 = new CommonButtonBean(btn1Json);
            }
            if(btn2Json != null) {
                button02 = new CommonButtonBean(btn2Json);
            }
        }
    }

    public MessageDialogBean(String dataJson) {
        if(!TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                parentDataType = jsonObject.optString("parentDataType", "");
                subDataType = jsonObject.optString("subDataType", "");
                msgTitle = jsonObject.optString("msgTitle", "");
                msgMessage = jsonObject.optString("msgMessage", "");

                // optString returns a nested object's JSON text, and that text is parsed again
                // below. A button may therefore arrive as an object or as a string holding object
                // JSON.
                String btn1Json = jsonObject.optString("button01", "");
                String btn2Json = jsonObject.optString("button02", "");

                // Text that is not a JSON object throws and is caught below. The text fields are
                // kept, but this button and any later one stay null.
                if(!TextUtils.isEmpty(btn1Json)) {
                    JSONObject btn1JsonObject = new JSONObject(btn1Json);
                    button01 = new CommonButtonBean(btn1JsonObject);
                }
                if(!TextUtils.isEmpty(btn2Json)) {
                    JSONObject btn2JsonObject = new JSONObject(btn2Json);
                    button02 = new CommonButtonBean(btn2JsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getParentDataType() {
        return parentDataType;
    }

    public String getSubDataType() {
        return subDataType;
    }

    public String getMsgTitle() {
        return msgTitle == null ? "" : msgTitle;
    }

    public String getMsgMessage() {
        return msgMessage == null ? "" : msgMessage;
    }

    public CommonButtonBean getButton01() {
        return button01;
    }

    public CommonButtonBean getButton02() {
        return button02;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgMessage(String msgMessage) {
        this.msgMessage = msgMessage;
    }

    public void setButton01(CommonButtonBean button01) {
        this.button01 = button01;
    }

    public void setButton02(CommonButtonBean button02) {
        this.button02 = button02;
    }

    @NonNull
    @Override
    public String toString() {
        // Title and message go under the keys title and message, not msgTitle and msgMessage; the
        // type codes are not written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("title", msgTitle);
            jsonObject.accumulate("message", msgMessage);
            // The CommonButtonBean objects are passed as values directly rather than converted to
            // JSONObject first.
            jsonObject.accumulate("button01", button01);
            jsonObject.accumulate("button02", button02);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
