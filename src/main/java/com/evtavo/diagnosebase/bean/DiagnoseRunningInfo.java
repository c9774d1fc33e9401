/*
 * Serializable holder of the session's state in which every field is a plain get and set pair,
 * except softPackageEntity. getSoftPackageEntity loads that entity from CarIconUtils by
 * softPackageid on its first read and caches it. Until a caller sets them, booleans are false,
 * ints are 0 and strings are null. Because softPackageEntity is an instance field of a
 * Serializable class, serializing an instance that holds a non-null entity also requires
 * SoftPackageEntity to be serializable.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.baisc.db.entity.SoftPackageEntity;
import java.io.Serializable;

/**
 * The running diagnosis session: the adapter serial number, the vehicle software (package id, name, version,
 * language, area, its entity), the vehicle (brand, series, year, VIN), start and end time, what the session has
 * shown (fault codes, data stream, active test, special function, multi-page, topology), the data-stream count,
 * select position and where the select list jumps, and whether the engine service is bound.
 */
public class DiagnoseRunningInfo implements Serializable {

    /**
     * Stored and returned as given; nothing here checks its format.
     */
    private String serialNum;
    /** The session has shown emission (environmental protection) data streams. */
    private boolean isEPDatastream;
    /**
     * The key getSoftPackageEntity uses for its lookup. Changing it after an entity has been
     * cached does not reload that entity.
     */
    private String softPackageid;
    private String carSoftName;
    private String softVersion;
    private String softLan;
    private String areaID;
    private String binVersion;
    private String appVersion;
    /**
     * Cache for getSoftPackageEntity, filled either by its lookup or by setSoftPackageEntity.
     */
    private SoftPackageEntity softPackageEntity;
    private String brand;
    private String car_series;
    private String year;
    private String vin;
    private String plate;
    /**
     * Upper-case field read through getVID; it stays 0 until setVID is called.
     */
    private int VID;
    /**
     * Both times are stored as given longs. This class enforces no unit and no order between start
     * and end.
     */
    private long diagStartTime;
    private long diagEndTime;
    private String subTitle;
    private String allTitle;
    /**
     * An int status with no values defined in this class; any int is accepted.
     */
    private int diagnoseStatue;
    /**
     * Read through getIsBinding, not through an is-prefixed getter.
     */
    private boolean isBinding;
    private boolean isFaultCode;
    private boolean isDataStream;
    /**
     * Exposed by two getters, isActiveTest and getActiveTest, which return this same field.
     */
    private boolean activeTest;
    private boolean speciaFunction;
    private boolean isSpeciaDatastream;
    private boolean multiPage;
    private boolean isDatastreamRecord;
    private boolean isNeedFeedbackServerSystemsList;
    /**
     * Used through getIsIsshowSysTopoData and its setter, named as the field stands.
     */
    private boolean isIsshowSysTopoData;
    /**
     * Used through getIsIsshowADASSysTopoData and setIsIsshowADASSysTopoData.
     */
    private boolean isIsshowADASSysTopoData;
    /**
     * Any int is stored, with no check against the streams actually shown.
     */
    private int dataStreamCount;
    /**
     * No range check is made here, so a negative or out-of-list index is kept as given.
     */
    private int datastreamSelectIndex;
    /** How the data-stream select screen was left (0 after a confirm). */
    private int dataStreamJumpType;
    /**
     * A String held apart from the int dataStreamJumpType. The two are set and read independently,
     * so one does not update the other.
     */
    private String dataStreamSelectJumpType;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSoftPackageid() {
        return softPackageid;
    }

    public void setSoftPackageid(String softPackageid) {
        this.softPackageid = softPackageid;
    }

    public String getCarSoftName() {
        return carSoftName;
    }

    public void setCarSoftName(String carSoftName) {
        this.carSoftName = carSoftName;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getSoftLan() {
        return softLan;
    }

    public void setSoftLan(String softLan) {
        this.softLan = softLan;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getBinVersion() {
        return binVersion;
    }

    public void setBinVersion(String binVersion) {
        this.binVersion = binVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /** Nothing sets it: the running package's entity as the phone holds it (the licence check reads it). */
    public SoftPackageEntity getSoftPackageEntity() {
        // Looks up only while nothing is cached and an id is known. A null softPackageid skips the
        // lookup and returns null.
        if (softPackageEntity == null && softPackageid != null) {
            // Whatever the lookup answers is stored. A found entity is therefore fetched once per
            // instance, while a null answer lets the next call try again.
            softPackageEntity = com.evtavo.baisc.utils.CarIconUtils.Companion.getInstance().getSoftBySoftPackageId(softPackageid);
        }
        return softPackageEntity;
    }

    /**
     * A value set here takes precedence over the lookup, even when it does not match
     * softPackageid. Setting null lets the next get look it up again.
     */
    public void setSoftPackageEntity(SoftPackageEntity softPackageEntity) {
        this.softPackageEntity = softPackageEntity;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCar_series() {
        return car_series;
    }

    public void setCar_series(String car_series) {
        this.car_series = car_series;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /** The vehicle id the engine gives the session (sent back to it as VehicleID when a session starts). */
    public int getVID() {
        return VID;
    }

    public void setVID(int VID) {
        this.VID = VID;
    }

    public long getDiagStartTime() {
        return diagStartTime;
    }

    public void setDiagStartTime(long diagStartTime) {
        this.diagStartTime = diagStartTime;
    }

    public long getDiagEndTime() {
        return diagEndTime;
    }

    public void setDiagEndTime(long diagEndTime) {
        this.diagEndTime = diagEndTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAllTitle() {
        return allTitle;
    }

    public void setAllTitle(String allTitle) {
        this.allTitle = allTitle;
    }

    public int getDiagnoseStatue() {
        return diagnoseStatue;
    }

    public void setDiagnoseStatue(int diagnoseStatue) {
        this.diagnoseStatue = diagnoseStatue;
    }

    public boolean getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(boolean isBinding) {
        this.isBinding = isBinding;
    }

    public boolean isFaultCode() {
        return isFaultCode;
    }

    /**
     * Setter named setFaultCode, paired with the getter isFaultCode.
     */
    public void setFaultCode(boolean isFaultCode) {
        this.isFaultCode = isFaultCode;
    }

    public boolean getIsDataStream() {
        return isDataStream;
    }

    public void setIsDataStream(boolean isDataStream) {
        this.isDataStream = isDataStream;
    }

    public boolean isActiveTest() {
        return activeTest;
    }

    /**
     * Returns the same field as isActiveTest, so both always agree.
     */
    public boolean getActiveTest() {
        return activeTest;
    }

    public void setActiveTest(boolean activeTest) {
        this.activeTest = activeTest;
    }

    public boolean isSpeciaFunction() {
        return speciaFunction;
    }

    public void setSpeciaFunction(boolean speciaFunction) {
        this.speciaFunction = speciaFunction;
    }

    public boolean getIsSpeciaDatastream() {
        return isSpeciaDatastream;
    }

    public void setIsSpeciaDatastream(boolean isSpeciaDatastream) {
        this.isSpeciaDatastream = isSpeciaDatastream;
    }

    public boolean isMultiPage() {
        return multiPage;
    }

    public void setMultiPage(boolean multiPage) {
        this.multiPage = multiPage;
    }

    public boolean getIsDatastreamRecord() {
        return isDatastreamRecord;
    }

    public void setIsDatastreamRecord(boolean isDatastreamRecord) {
        this.isDatastreamRecord = isDatastreamRecord;
    }

    public boolean getIsNeedFeedbackServerSystemsList() {
        return isNeedFeedbackServerSystemsList;
    }

    public void setIsNeedFeedbackServerSystemsList(boolean isNeedFeedbackServerSystemsList) {
        this.isNeedFeedbackServerSystemsList = isNeedFeedbackServerSystemsList;
    }

    public boolean getIsIsshowSysTopoData() {
        return isIsshowSysTopoData;
    }

    public void setIsIsshowSysTopoData(boolean isIsshowSysTopoData) {
        this.isIsshowSysTopoData = isIsshowSysTopoData;
    }

    public boolean getIsIsshowADASSysTopoData() {
        return isIsshowADASSysTopoData;
    }

    public void setIsIsshowADASSysTopoData(boolean isIsshowADASSysTopoData) {
        this.isIsshowADASSysTopoData = isIsshowADASSysTopoData;
    }

    public int getDataStreamCount() {
        return dataStreamCount;
    }

    public void setDataStreamCount(int dataStreamCount) {
        this.dataStreamCount = dataStreamCount;
    }

    public int getDatastreamSelectIndex() {
        return datastreamSelectIndex;
    }

    public void setDatastreamSelectIndex(int datastreamSelectIndex) {
        this.datastreamSelectIndex = datastreamSelectIndex;
    }

    public String getDataStreamSelectJumpType() {
        return dataStreamSelectJumpType;
    }

    public void setDataStreamSelectJumpType(String dataStreamSelectJumpType) {
        this.dataStreamSelectJumpType = dataStreamSelectJumpType;
    }

    public boolean isEPDatastream() {
        return isEPDatastream;
    }

    /**
     * Setter named setEPDatastream, paired with the getter isEPDatastream.
     */
    public void setEPDatastream(boolean isEPDatastream) {
        this.isEPDatastream = isEPDatastream;
    }

    public int getDataStreamJumpType() {
        return dataStreamJumpType;
    }

    /**
     * Any int is accepted; the field comment gives 0 as the value after a confirm.
     */
    public void setDataStreamJumpType(int dataStreamJumpType) {
        this.dataStreamJumpType = dataStreamJumpType;
    }
}
