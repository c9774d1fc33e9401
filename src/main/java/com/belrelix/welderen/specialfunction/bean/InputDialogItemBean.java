/*
 * Holds the settings of one input field, a hint, a length, a max-length flag, a style and a
 * position, plus the value entered into it. The settings come from a JSONObject or from setters
 * and are written back by toString. The entered value is only set and read through its accessors
 * and is never written out.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InputDialogItemBean implements Serializable {
    private String inputHintText = "";//输入框提示信息
    private int inputLength = 0;//输入框最短位数
    private int inputIsMaxLength = 0;//输入框是否为最大位
    private int inputStyle = 0;//输入框类型
    /**
     * Set only through setInputValue, which turns null into "", and never read from or written to
     * JSON.
     */
    private String inputValue;//返回
    /**
     * Null when built without JSON, so toString then leaves the inputPos key out.
     */
    private String inputPos;

    public InputDialogItemBean() {

    }

    /**
     * Missing keys give inputLength 1 and inputStyle 1 here, while the no-argument constructor and
     * a null object keep the field defaults of 0. inputIsMaxLength is read from the key
     * inputMaxLength, or from inputIsMaxLength when that key is absent.
     */
    public InputDialogItemBean(JSONObject jsonObject) {
        // A null object also leaves inputPos and inputValue null.
        if (jsonObject != null) {
            inputHintText = jsonObject.optString("inputHintText", "");
            inputLength = jsonObject.optInt("inputLength", 1);
            inputIsMaxLength = jsonObject.optInt("inputMaxLength", jsonObject.optInt("inputIsMaxLength", 0));
            inputStyle = jsonObject.optInt("inputStyle", 1);
            inputPos = jsonObject.optString("inputPos", "");
        }
    }

    public String getInputHintText() {
        return inputHintText == null ? "" : inputHintText;
    }

    public int getInputIsMaxLength() {
        return inputIsMaxLength;
    }

    public int getInputLength() {
        return inputLength;
    }

    public String getInputPos() {
        return inputPos == null ? "" : inputPos;
    }

    public int getInputStyle() {
        return inputStyle;
    }

    public String getInputValue() {
        return inputValue == null ? "" : inputValue;
    }

    public void setInputHintText(String inputHintText) {
        this.inputHintText = inputHintText;
    }

    public void setInputIsMaxLength(int inputIsMaxLength) {
        this.inputIsMaxLength = inputIsMaxLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public void setInputPos(String inputPos) {
        this.inputPos = inputPos;
    }

    public void setInputStyle(int inputStyle) {
        this.inputStyle = inputStyle;
    }

    /**
     * Example: null is stored as "", so the field and getInputValue agree.
     */
    public void setInputValue(String inputValue) {
        if (inputValue == null) {
            inputValue = "";
        }
        this.inputValue = inputValue;
    }

    @NonNull
    @Override
    public String toString() {
        // inputValue is not written, so an entered value does not survive a toString round trip,
        // while an item parsed from this text gets all its settings back.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("inputHintText", inputHintText);//传值
            dataObject.accumulate("inputLength", inputLength);//传值
            dataObject.accumulate("inputIsMaxLength", inputIsMaxLength);//传值
            dataObject.accumulate("inputStyle", inputStyle);//传值
            dataObject.accumulate("inputPos", inputPos);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }
}
