/*
 * Keeps one shared record of the current vehicle and system, created the first time the
 * synchronized getInstance is called and then read and written through plain getters and setters
 * that do no locking of their own. Every caller shares this one instance, so a value set on one
 * screen is what every other reader sees until the next set or clear. clear resets each field to
 * its starting value: empty strings, zero types, a null odometer reading and a new empty odometer
 * array.
 */
package com.renvenix.diagnosemodule.utils;

import org.json.JSONArray;

/**
 * The vehicle and system of the running diagnosis as the engine reports them (make, model, year, VIN, engine,
 * displacement, the current system's id, name id and UID, the odometer per system and its unit), read by reports
 * and online queries; cleared when a session ends.
 */
public class DiagnoseInfo {

    /**
     * Created once by getInstance and never replaced, so clear empties the fields instead of
     * dropping the instance.
     */
    private static DiagnoseInfo instance;

    /**
     * The text fields start as "" and clear sets them back to "", so readers can compare or join
     * them without a null check.
     */
    private String make = "";
    private String model = "";
    private String year = "";
    private String vin = "";
    private String engine = "";
    private String displacement = "";
    private String sysId = "";
    private String sysNameId = "";
    private String systemUID = "";
    /**
     * Unlike the other text fields, this starts as null and clear sets it back to null, so readers
     * must allow for a missing reading.
     */
    private String obd_mileage;
    /** 0 miles, 1 km. */
    private int mileageType;
    /**
     * makeType and modelType start at 0 and return to 0 on clear.
     */
    private int makeType;
    private int modelType;
    private String yearType = "";
    /**
     * Per-system odometer entries, kept as JSON.
     */
    private JSONArray jsonArraySYS_ODO = new JSONArray();

    /**
     * Synchronized so two threads asking at the same moment cannot each create an instance; the
     * setters below are not synchronized.
     */
    public static synchronized DiagnoseInfo getInstance() {
        if (instance == null) {
            instance = new DiagnoseInfo();
        }
        return instance;
    }

    public void clear() {
        make = "";
        model = "";
        year = "";
        vin = "";
        engine = "";
        displacement = "";
        sysId = "";
        sysNameId = "";
        systemUID = "";
        obd_mileage = null;
        mileageType = 0;
        makeType = 0;
        modelType = 0;
        yearType = "";
        // Puts in a new array instead of emptying the old one, so an array fetched earlier with
        // getJsonArraySYS_ODO keeps its entries after clear.
        jsonArraySYS_ODO = new JSONArray();
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getSysNameId() {
        return sysNameId;
    }

    public void setSysNameId(String sysNameId) {
        this.sysNameId = sysNameId;
    }

    public String getSystemUID() {
        return systemUID;
    }

    public void setSystemUID(String systemUID) {
        this.systemUID = systemUID;
    }

    public String getObd_mileage() {
        return obd_mileage;
    }

    public void setObd_mileage(String obd_mileage) {
        this.obd_mileage = obd_mileage;
    }

    public int getMileageType() {
        return mileageType;
    }

    public void setMileageType(int mileageType) {
        this.mileageType = mileageType;
    }

    public int getMakeType() {
        return makeType;
    }

    public void setMakeType(int makeType) {
        this.makeType = makeType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getYearType() {
        return yearType;
    }

    public void setYearType(String yearType) {
        this.yearType = yearType;
    }

    public JSONArray getJsonArraySYS_ODO() {
        // Returns the stored array itself, so the caller's changes to it show up for every other
        // reader.
        return jsonArraySYS_ODO;
    }

    public void setJsonArraySYS_ODO(JSONArray jsonArraySYS_ODO) {
        // Stores the caller's array itself, so later changes the caller makes to it change what
        // getJsonArraySYS_ODO returns.
        this.jsonArraySYS_ODO = jsonArraySYS_ODO;
    }
}
