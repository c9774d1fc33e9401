/*
 * Describes an input dialog: a sub-function type, a field count, a title, a message, a list of
 * input fields and up to two buttons. It is built empty, from a JSONObject or from JSON text. Both
 * parsing constructors run the same steps and use optItemObject for list entries. toString writes
 * text they can read back, with the buttons and fields as nested JSON text. Parsing stops at the
 * first bad button and keeps what was read before it.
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

public class InputDialogBean implements Serializable {
    private String parentDataType;//子功能类型
    private int inputViewCount = 0;//subDataType
    private String inputBoxTitle = "";//输入框标题
    private String inputBoxMessage = "";//输入框Message
    /**
     * Created lazily by getInputList, so it stays null until the list is first read or filled.
     */
    private List<InputDialogItemBean> inputList;//输入框List
    /**
     * Null when the input has no button01 text; toString then leaves the key out.
     */
    private CommonButtonBean button01 = null;
    private CommonButtonBean button02 = null;

    /**
     * Leaves every field at its declared default; parentDataType stays null, which
     * getParentDataType reports as "".
     */
    public InputDialogBean() {

    }

    /**
     * A null object keeps all defaults. Fields are read in order, so a JSONException while parsing
     * button01 also skips button02, and one from button02 keeps button01; either way the error is
     * only printed.
     */
    public InputDialogBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                parentDataType = jsonObject.optString("parentDataType", "");
                // The field count comes from the subDataType key, else the inputViewCount key
                // written by toString. A missing key gives 0.
                inputViewCount = jsonObject.optInt("subDataType", jsonObject.optInt("inputViewCount", 0));//subDataType
                inputBoxTitle = jsonObject.optString("inputBoxTitle", "");
                inputBoxMessage = jsonObject.optString("inputBoxMessage", "");

                // Elements that are neither objects nor object text reach InputDialogItemBean as
                // null and become items with its default values.
                JSONArray inputListArray = jsonObject.optJSONArray("inputList");
                if (inputListArray != null && inputListArray.length() > 0) {
                    int listSize = inputListArray.length();
                    for (int i = 0; i < listSize; i++) {
                        JSONObject inputListObj = optItemObject(inputListArray, i);
                        InputDialogItemBean itemBean = new InputDialogItemBean(inputListObj);
                        getInputList().add(itemBean);
                    }
                }

                // optString also returns a nested object as its JSON text, so a button may arrive
                // as an object or as a string holding one, and both parse the same way. Example:
                // {"text":"OK","value":"1"} becomes an enabled button with that text and value.
                String inputButton01 = jsonObject.optString("button01", "");
                String inputButton02 = jsonObject.optString("button02", "");
                if (!TextUtils.isEmpty(inputButton01)) {
                    JSONObject sub_button01 = new JSONObject(inputButton01);
                    button01 = new CommonButtonBean(sub_button01);
                }
                if (!TextUtils.isEmpty(inputButton02)) {
                    JSONObject sub_button02 = new JSONObject(inputButton02);
                    button02 = new CommonButtonBean(sub_button02);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the text first and then runs the same steps as the JSONObject constructor. Null,
     * empty or malformed text leaves every field at its default, because the exception comes
     * before any field is set.
     */
    public InputDialogBean(String inputDialogJson) {
        if (!TextUtils.isEmpty(inputDialogJson)) {
            try {
                JSONObject jsonObject = new JSONObject(inputDialogJson);
                parentDataType = jsonObject.optString("parentDataType", "");
                inputViewCount = jsonObject.optInt("subDataType", jsonObject.optInt("inputViewCount", 0));//subDataType
                inputBoxTitle = jsonObject.optString("inputBoxTitle", "");//输入框标题
                inputBoxMessage = jsonObject.optString("inputBoxMessage", "");//输入框Message
                JSONArray inputListArray = jsonObject.optJSONArray("inputList");
                if (inputListArray != null && inputListArray.length() > 0) {
                    int listSize = inputListArray.length();
                    for (int i = 0; i < listSize; i++) {
                        JSONObject inputListObj = optItemObject(inputListArray, i);
                        InputDialogItemBean itemBean = new InputDialogItemBean(inputListObj);
                        getInputList().add(itemBean);
                    }
                }

                // Button text that is not a JSON object throws here and ends parsing; the fields
                // and the list above stay set.
                String inputButton01 = jsonObject.optString("button01", "");
                String inputButton02 = jsonObject.optString("button02", "");
                if (!TextUtils.isEmpty(inputButton01)) {
                    JSONObject sub_button01 = new JSONObject(inputButton01);
                    button01 = new CommonButtonBean(sub_button01);
                }
                if (!TextUtils.isEmpty(inputButton02)) {
                    JSONObject sub_button02 = new JSONObject(inputButton02);
                    button02 = new CommonButtonBean(sub_button02);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the element at index as an object, parsing it when it is text, such as the strings
     * toString writes. An empty string, text that is not an object, or any other value gives null.
     * Example: the string element {"inputLength":4} gives an object with inputLength 4.
     */
    private static JSONObject optItemObject(JSONArray array, int index) {
        JSONObject obj = array.optJSONObject(index);
        if (obj == null) {
            String text = array.optString(index, "");
            if (!TextUtils.isEmpty(text)) {
                try {
                    obj = new JSONObject(text);
                } catch (JSONException e) {
                    obj = null;
                }
            }
        }
        return obj;
    }

    public CommonButtonBean getButton01() {
        return button01;
    }

    public CommonButtonBean getButton02() {
        return button02;
    }

    /**
     * Returns the raw field, which is "" by default but is null after setInputBoxMessage(null).
     */
    public String getInputBoxMessage() {
        return inputBoxMessage;
    }

    public String getInputBoxTitle() {
        return inputBoxTitle == null ? "" : inputBoxTitle;
    }

    /**
     * Returns the live list, which the constructors fill and callers may change.
     */
    public List<InputDialogItemBean> getInputList() {
        if (inputList == null) {
            inputList = new ArrayList<>();
        }
        return inputList;
    }

    public int getInputViewCount() {
        return inputViewCount;
    }

    public String getParentDataType() {
        return parentDataType == null ? "" : parentDataType;
    }

    public void setButton01(CommonButtonBean button01) {
        this.button01 = button01;
    }

    public void setButton02(CommonButtonBean button02) {
        this.button02 = button02;
    }

    public void setInputBoxMessage(String inputBoxMessage) {
        this.inputBoxMessage = inputBoxMessage;
    }

    public void setInputBoxTitle(String inputBoxTitle) {
        this.inputBoxTitle = inputBoxTitle;
    }

    public void setInputViewCount(int inputViewCount) {
        this.inputViewCount = inputViewCount;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject resultObject = new JSONObject();
        JSONArray inputArray = new JSONArray();
        try {
            resultObject.accumulate("parentDataType", parentDataType);
            resultObject.accumulate("inputViewCount", inputViewCount);//传值
            resultObject.accumulate("inputBoxTitle", inputBoxTitle);//传值
            resultObject.accumulate("inputBoxMessage", inputBoxMessage);//传值
            // Each item is put as the bean itself; org.json writes such objects as their toString
            // text, so the items appear as JSON strings that optItemObject parses back.
            List<InputDialogItemBean> sub_inputList = getInputList();
            for (InputDialogItemBean itemBean : sub_inputList) {
                if (itemBean != null) {
                    inputArray.put(itemBean);
                }
            }
            resultObject.accumulate("inputList", inputArray);
            // A null button leaves its key out. A present button is written as the JSON text of
            // its toString, the form the constructors parse.
            resultObject.accumulate("button01", button01);
            resultObject.accumulate("button02", button02);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return resultObject.toString();
    }
}
