/*
 * Holds one measured value with its unit, range, raw data, formatting and output fields, plus a
 * three-state test result. PIDV extends it and also uses plain instances as per-ECU copies.
 */
package com.belrelix.welderen.elm327.bean;

public class IVal {

    private String ecuId, value, minValue, maxValue, unit, raw,
            imperialUnit,// 英制单位
            valueFormat, //值格式
            outputValue, // 输出数值
            outputUnit;// 输出单位

    private int testResult = -1;// 测试结果, 1=成功 | 0=失败 | -1=未知

    /**
     * Min and max start as empty strings rather than null. PIDV.toBasicDataStreamBean therefore
     * builds the standard value "," when neither is set. ecuId, value, unit and raw start null.
     */
    public IVal(){
        super();
        this.minValue = "";
        this.maxValue = "";
        this.valueFormat = null;
        this.imperialUnit = null;
        this.outputValue = null;
        this.outputUnit = null;
    }

    public String getEcuId() {
        return this.ecuId;
    }

    public String getImperialUnit() {
        return this.imperialUnit;
    }

    public String getMaxValue() {
        return this.maxValue;
    }

    public String getMinValue() {
        return this.minValue;
    }

    public String getOutputUnit() {
        return outputUnit;
    }

    public String getOutputValue() {
        return outputValue;
    }

    public String getRaw() {
        return this.raw;
    }

    public int getTestResult() {
        return this.testResult;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    public String getValueFormat() {
        return this.valueFormat;
    }

    /**
     * The three test setters write only -1, 0 or 1. Exactly one of these checks is true unless the
     * field is changed some other way.
     */
    public boolean isTestFailure() {
        return this.testResult == 0;
    }

    public boolean isTestSucceed() {
        return this.testResult == 1;
    }

    public boolean isTestUnknown() {
        return this.testResult == -1;
    }

    public void setEcuId(String ecuId) {
        this.ecuId = ecuId;
    }

    public void setImperialUnit(String unit) {
        this.imperialUnit = unit;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setOutputUnit(String outputUnit) {
        this.outputUnit = outputUnit;
    }

    public void setOutputValue(String outputValue) {
        this.outputValue = outputValue;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setTestFailure() {
        this.testResult = 0;
    }

    public void setTestSucceed() {
        this.testResult = 1;
    }

    public void setTestUnknown() {
        this.testResult = -1;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueFormat(String format) {
        this.valueFormat = format;
    }
}
