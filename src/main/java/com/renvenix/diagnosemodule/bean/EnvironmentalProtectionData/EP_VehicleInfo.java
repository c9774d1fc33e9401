/*
 * Collects vehicle-level emission data as plain fields: the control units in arrECU, two int codes
 * and three strings. Each has a getter and setter with no checks.
 */
package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * The vehicle part of an emission check: its control units, ignition type (0 spark, else compression), MIL state (0 off), OBD requirement, odometer and distance since codes were cleared ("-1" unknown).
 */
public class EP_VehicleInfo extends BasicBean {

    private ArrayList<EP_ECUInfo> arrECU = new ArrayList<>();

    /**
     * ignition_Type and faultCodeLampStatus are ints that read as 0 when never set. By the class
     * comment, 0 means spark ignition and MIL off, so an unset value looks the same as a real one.
     */
    private int ignition_Type;

    private int faultCodeLampStatus;

    private String obd_req;

    private String odo;

    /**
     * clearDTCODO is a string, so its "-1" for unknown is text and must be parsed before any
     * arithmetic.
     */
    private String clearDTCODO;

    public ArrayList<EP_ECUInfo> getArrECU() {
        return arrECU;
    }

    public void setArrECU(ArrayList<EP_ECUInfo> arrECU) {
        this.arrECU = arrECU;
    }

    public int getIgnition_Type() {
        return ignition_Type;
    }

    public void setIgnition_Type(int ignition_Type) {
        this.ignition_Type = ignition_Type;
    }

    public int getFaultCodeLampStatus() {
        return faultCodeLampStatus;
    }

    public void setFaultCodeLampStatus(int faultCodeLampStatus) {
        this.faultCodeLampStatus = faultCodeLampStatus;
    }

    public String getObd_req() {
        return obd_req;
    }

    public void setObd_req(String obd_req) {
        this.obd_req = obd_req;
    }

    public String getOdo() {
        return odo;
    }

    public void setOdo(String odo) {
        this.odo = odo;
    }

    public String getClearDTCODO() {
        return clearDTCODO;
    }

    public void setClearDTCODO(String clearDTCODO) {
        this.clearDTCODO = clearDTCODO;
    }
}
