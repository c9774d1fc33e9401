/*
 * Holds one battery-clamp result as a greenDAO entity. BatteryResultDao reads it through the
 * no-argument constructor and setters, and writes it through the getters, one column per field in
 * declaration order. Measured values are kept as strings and stored as nullable TEXT columns;
 * type, testTime, noLoadVoltageState and the two booleans are primitives and are stored in NOT
 * NULL INTEGER columns.
 */
package com.evtavo.baselib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * One battery-clamp result in battery.db. type: 0 battery test, 1 starting (cranking) test,
 * 2 charging test.
 */
@Entity
public class BatteryResult implements Serializable {
    /**
     * A fixed value keeps Java serialization of stored instances compatible while the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is null until the row is inserted. The DAO then writes the new row id back through
     * setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private int type;
    /**
     * Stored as a long in TEST_TIME. It is 0 unless set.
     */
    private long testTime;
    private String state;
    private String voltage;
    /**
     * This field is public and capitalised, and the DAO maps it as property "InputCCA" to column
     * INPUT_CCA.
     */
    public String InputCCA;
    private String cca;
    private String resistance;
    private String soc;
    private String soh;
    private String standard;
    private String unit;
    private String startTime;
    private String startVoltage;
    /**
     * This flag is read through getIsStartVoltageLow, which is the name the DAO calls, and is
     * stored as 1 or 0.
     */
    private boolean isStartVoltageLow;
    private String onLoadVoltage;
    private String noLoadVoltage;
    /**
     * An int code stored in NO_LOAD_VOLTAGE_STATE. Its values are not fixed in this class.
     */
    private int noLoadVoltageState;
    private String ripple;
    /**
     * This flag is stored as 1 or 0 in RIPPLE_STATE.
     */
    private boolean rippleState;

    /**
     * The arguments follow the column order of BatteryResultDao. Adding a field means adding it
     * here, in the DAO's Properties, in its arrays and in its create statement.
     */
    public BatteryResult(Long id, int type, long testTime, String state, String voltage, String InputCCA,
                         String cca, String resistance, String soc, String soh, String standard, String unit,
                         String startTime, String startVoltage, boolean isStartVoltageLow, String onLoadVoltage,
                         String noLoadVoltage, int noLoadVoltageState, String ripple, boolean rippleState) {
        this.id = id;
        this.type = type;
        this.testTime = testTime;
        this.state = state;
        this.voltage = voltage;
        this.InputCCA = InputCCA;
        this.cca = cca;
        this.resistance = resistance;
        this.soc = soc;
        this.soh = soh;
        this.standard = standard;
        this.unit = unit;
        this.startTime = startTime;
        this.startVoltage = startVoltage;
        this.isStartVoltageLow = isStartVoltageLow;
        this.onLoadVoltage = onLoadVoltage;
        this.noLoadVoltage = noLoadVoltage;
        this.noLoadVoltageState = noLoadVoltageState;
        this.ripple = ripple;
        this.rippleState = rippleState;
    }

    /** A battery test as the clamp reports it: state, voltage, rated CCA, measured CCA, ... */
    public BatteryResult(String state, String voltage, String InputCCA, String cca, String resistance,
                         String soc, String soh) {
        this.state = state;
        this.voltage = voltage;
        this.InputCCA = InputCCA;
        this.cca = cca;
        this.resistance = resistance;
        this.soc = soc;
        this.soh = soh;
    }

    /**
     * BatteryResultDao.readEntity needs this constructor; it fills the fields through the setters
     * afterwards.
     */
    public BatteryResult() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getTestTime() { return testTime; }
    public void setTestTime(long testTime) { this.testTime = testTime; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getVoltage() { return voltage; }
    public void setVoltage(String voltage) { this.voltage = voltage; }
    public String getInputCCA() { return InputCCA; }
    public void setInputCCA(String InputCCA) { this.InputCCA = InputCCA; }
    public String getCca() { return cca; }
    public void setCca(String cca) { this.cca = cca; }
    public String getResistance() { return resistance; }
    public void setResistance(String resistance) { this.resistance = resistance; }
    public String getSoc() { return soc; }
    public void setSoc(String soc) { this.soc = soc; }
    public String getSoh() { return soh; }
    public void setSoh(String soh) { this.soh = soh; }
    public String getStandard() { return standard; }
    public void setStandard(String standard) { this.standard = standard; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getStartVoltage() { return startVoltage; }
    public void setStartVoltage(String startVoltage) { this.startVoltage = startVoltage; }
    /**
     * The getter keeps the "is" prefix of the field name. The DAO binds IS_START_VOLTAGE_LOW
     * through it.
     */
    public boolean getIsStartVoltageLow() { return isStartVoltageLow; }
    public void setIsStartVoltageLow(boolean isStartVoltageLow) { this.isStartVoltageLow = isStartVoltageLow; }
    public String getOnLoadVoltage() { return onLoadVoltage; }
    public void setOnLoadVoltage(String onLoadVoltage) { this.onLoadVoltage = onLoadVoltage; }
    public String getNoLoadVoltage() { return noLoadVoltage; }
    public void setNoLoadVoltage(String noLoadVoltage) { this.noLoadVoltage = noLoadVoltage; }
    public int getNoLoadVoltageState() { return noLoadVoltageState; }
    public void setNoLoadVoltageState(int noLoadVoltageState) { this.noLoadVoltageState = noLoadVoltageState; }
    public String getRipple() { return ripple; }
    public void setRipple(String ripple) { this.ripple = ripple; }
    public boolean getRippleState() { return rippleState; }
    public void setRippleState(boolean rippleState) { this.rippleState = rippleState; }
}
