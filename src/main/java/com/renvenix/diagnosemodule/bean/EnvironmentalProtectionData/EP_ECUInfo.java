/*
 * Groups the identity data of one control unit. name and vin are single strings, while the
 * calibration ids and CVNs are lists that can hold several entries each.
 */
package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * One emission-relevant control unit: its name, VIN, calibration ids and verification numbers (CVN).
 */
public class EP_ECUInfo extends BasicBean {

    private String name;

    private String vin;

    /**
     * Both lists start empty and are never null unless a setter is given null. The setters store
     * the caller's list itself, so later changes to that list show up here.
     */
    private ArrayList<String> arrCalID = new ArrayList<>();

    private ArrayList<String> arrCVN = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public ArrayList<String> getArrCalID() {
        return arrCalID;
    }

    public void setArrCalID(ArrayList<String> arrCalID) {
        this.arrCalID = arrCalID;
    }

    public ArrayList<String> getArrCVN() {
        return arrCVN;
    }

    public void setArrCVN(ArrayList<String> arrCVN) {
        this.arrCVN = arrCVN;
    }
}
