/*
 * Holds one battery test result as a flat, mutable record: measured readings such as voltages,
 * cold-cranking current, charge and engine-start figures and state bytes, the standard the battery
 * was compared against, and report details such as plate number, battery name and report time.
 * Callers create it with the no-argument constructor, fill it through setters and read it back
 * through getters. Nothing is computed or validated here, so every value comes out exactly as it
 * went in. Numeric fields have both primitive and boxed setter overloads, and the class is
 * Serializable so a whole record can pass through Java serialization.
 */
package com.evtavo.baisc.api.user.bean;

import java.io.Serializable;

public class BatteryTestData implements Serializable {

    /**
     * Boxed, unlike the primitive readings, so it stays null until setId is called, and toString
     * then prints id:null.
     */
    private Long id;
    /**
     * Kept as a raw byte code; this class never maps the code to a meaning.
     */
    private byte mBatteryState;                //电池状态
    private float mBatteryVoltage;               //电压
    private float mBatteryCCA;                   //冷启动电流
    /**
     * Held as text rather than a number, so toString wraps it in quotes and any formatting or unit
     * is whatever the caller stored.
     */
    private String mBatteryResistanceValue;      //电阻
    private byte mBatteryChargeSystemState;        //充电系统状态
    private String mBatteryDiadeState;           //二极管状态
    private byte mBatteryEngineSystemState;              //启动系统状态
    private float mBatteryChargeVoltage;         //充电电压
    private float mBatteryEngineVoltage;         //启动电压
    private float mBatteryEngineCurrent;         //启动电流

    /**
     * Primitive floats such as this default to 0.0 when never set, so an unset reading cannot be
     * told apart from a measured zero.
     */
    private float batterySoh;

    private float batterySoc;

    private String licensePlateNo;      //车牌号

    private String currentStandard;     //电池比较时的标准

    private String standardName;        //标准名

    private String currentStandardRef;      //标准描述

    /**
     * The JSON text is stored as given; this class never parses or checks it.
     */
    private String currentStandardValue;    //本地标准JOSN

    /**
     * Plain string; no date format is enforced here.
     */
    private String reportTime;          //测试生成报告时间

    private String batteryName;         //电池名字


    /**
     * All object fields start null and all numeric fields start at zero until their setters are
     * called.
     */
    public BatteryTestData() {
    }

    /**
     * Renders every field as name:value, with string fields in single quotes, so an unset plate
     * prints as licensePlateNo:'null'. Byte states print as signed decimals, so a stored 0xFF
     * appears as -1.
     */
    @Override
    public String toString() {
        return "BatteryTestData{" +
                "id:" + id +
                ", mBatteryState:" + mBatteryState +
                ", mBatteryVoltage:" + mBatteryVoltage +
                ", mBatteryCCA:" + mBatteryCCA +
                ", mBatteryResistanceValue:'" + mBatteryResistanceValue + '\'' +
                ", mBatteryChargeSystemState:" + mBatteryChargeSystemState +
                ", mBatteryDiadeState:'" + mBatteryDiadeState + '\'' +
                ", mBatteryEngineSystemState:" + mBatteryEngineSystemState +
                ", mBatteryChargeVoltage:" + mBatteryChargeVoltage +
                ", mBatteryEngineVoltage:" + mBatteryEngineVoltage +
                ", mBatteryEngineCurrent:" + mBatteryEngineCurrent +
                ", batterySoh:" + batterySoh +
                ", batterySoc:" + batterySoc +
                ", licensePlateNo:'" + licensePlateNo + '\'' +
                ", currentStandard:'" + currentStandard + '\'' +
                ", standardName:'" + standardName + '\'' +
                ", currentStandardRef:'" + currentStandardRef + '\'' +
                ", currentStandardValue:'" + currentStandardValue + '\'' +
                ", reportTime:'" + reportTime + '\'' +
                ", batteryName:'" + batteryName + '\'' +
                '}';
    }

    public String getBatteryName() {
        return batteryName;
    }

    public void setBatteryName(String batteryName) {
        this.batteryName = batteryName;
    }

    public float getBatterySoc() {
        return batterySoc;
    }

    public void setBatterySoc(float batterySoc) {
        this.batterySoc = batterySoc;
    }

    /**
     * The Float is auto-unboxed, so passing null throws NullPointerException instead of clearing
     * the value; a literal null argument resolves to this overload because null cannot match the
     * float one.
     */
    public void setBatterySoc(Float batterySoc) {
        this.batterySoc = batterySoc;
    }

    public float getBatterySoh() {
        return batterySoh;
    }

    public void setBatterySoh(float batterySoh) {
        this.batterySoh = batterySoh;
    }

    /**
     * Same unboxing rule as the Float overload of setBatterySoc: a null argument throws rather
     * than resetting the value.
     */
    public void setBatterySoh(Float batterySoh) {
        this.batterySoh = batterySoh;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getCurrentStandardRef() {
        return currentStandardRef;
    }

    public void setCurrentStandardRef(String currentStandardRef) {
        this.currentStandardRef = currentStandardRef;
    }

    public String getCurrentStandardValue() {
        return currentStandardValue;
    }

    public void setCurrentStandardValue(String currentStandardValue) {
        this.currentStandardValue = currentStandardValue;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getCurrentStandard() {
        return currentStandard;
    }

    public void setCurrentStandard(String currentStandard) {
        this.currentStandard = currentStandard;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    /**
     * Accessor names keep the field's m prefix as an uppercase M, so bean-style property names
     * derived from them, such as MBatteryEngineSystemState, differ from the field names.
     */
    public byte getMBatteryEngineSystemState() {
        return mBatteryEngineSystemState;
    }

    public void setMBatteryEngineSystemState(byte startState) {
        this.mBatteryEngineSystemState = (byte) startState;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setMBatteryEngineSystemState(Byte mBatteryEngineSystemState) {
        this.mBatteryEngineSystemState = mBatteryEngineSystemState;
    }

    public float getMBatteryEngineCurrent() {
        return mBatteryEngineCurrent;
    }

    public void setMBatteryEngineCurrent(float mBatteryEngineCurrent) {
        this.mBatteryEngineCurrent = mBatteryEngineCurrent;
    }

    public void setMBatteryEngineCurrent(Float mBatteryEngineCurrent) {
        this.mBatteryEngineCurrent = mBatteryEngineCurrent;
    }

    public float getMBatteryEngineVoltage() {
        return mBatteryEngineVoltage;
    }

    public void setMBatteryEngineVoltage(float mBatteryEngineVoltage) {
        this.mBatteryEngineVoltage = mBatteryEngineVoltage;
    }

    public void setMBatteryEngineVoltage(Float mBatteryEngineVoltage) {
        this.mBatteryEngineVoltage = mBatteryEngineVoltage;
    }

    public float getMBatteryChargeVoltage() {
        return mBatteryChargeVoltage;
    }

    public void setMBatteryChargeVoltage(float mBatteryChargeVoltage) {
        this.mBatteryChargeVoltage = mBatteryChargeVoltage;
    }

    public void setMBatteryChargeVoltage(Float mBatteryChargeVoltage) {
        this.mBatteryChargeVoltage = mBatteryChargeVoltage;
    }

    public byte getMBatteryChargeSystemState() {
        return mBatteryChargeSystemState;
    }

    public void setMBatteryChargeSystemState(byte mBatteryChargeSystemState) {
        this.mBatteryChargeSystemState = mBatteryChargeSystemState;
    }

    public void setMBatteryChargeSystemState(Byte mBatteryChargeSystemState) {
        this.mBatteryChargeSystemState = mBatteryChargeSystemState;
    }

    public String getMBatteryDiadeState() {
        return mBatteryDiadeState;
    }

    public void setMBatteryDiadeState(String mBatteryDiadeState) {
        this.mBatteryDiadeState = mBatteryDiadeState;
    }

    public String getMBatteryResistanceValue() {
        return mBatteryResistanceValue;
    }

    public void setMBatteryResistanceValue(String mBatteryResistanceValue) {
        this.mBatteryResistanceValue = mBatteryResistanceValue;
    }

    public float getMBatteryCCA() {
        return mBatteryCCA;
    }

    public void setMBatteryCCA(float mBatteryCCA) {
        this.mBatteryCCA = mBatteryCCA;
    }

    public void setMBatteryCCA(Float mBatteryCCA) {
        this.mBatteryCCA = mBatteryCCA;
    }

    public float getMBatteryVoltage() {
        return mBatteryVoltage;
    }

    public void setMBatteryVoltage(float mBatteryVoltage) {
        this.mBatteryVoltage = mBatteryVoltage;
    }

    /**
     * Like every boxed numeric setter here, this one cannot store null, because the field is a
     * primitive float.
     */
    public void setMBatteryVoltage(Float mBatteryVoltage) {
        this.mBatteryVoltage = mBatteryVoltage;
    }

    public byte getMBatteryState() {
        return mBatteryState;
    }

    public void setMBatteryState(byte mBatteryState) {
        this.mBatteryState = mBatteryState;
    }

    public void setMBatteryState(Byte mBatteryState) {
        this.mBatteryState = mBatteryState;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, unlike the boxed numeric setters, because the field itself is a Long.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
