/*
 * Holds the outcome of an automatic search: a VIN, software ids both as one string and as an
 * array, an error code and a list of AutoSearchSoftInfo entries.
 */
package com.evtavo.diagnosebase.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultFromAutoSearch implements Serializable {

    /**
     * The String fields start as empty text, while softArray and the list start as null.
     */
    private  String  vin="";

    /**
     * softIds and softArray are set independently, and nothing here keeps them consistent.
     */
    private  String  softIds="";

    private String[] softArray;

    private String errorCode="";

    /**
     * Serializing this object also writes the list, so its elements must be Serializable or
     * writing fails with NotSerializableException.
     */
    private ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList;

    public ArrayList<AutoSearchSoftInfo> getAutoSearchSoftInfoArrayList() {
        return autoSearchSoftInfoArrayList;
    }

    public void setAutoSearchSoftInfoArrayList(ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList) {
        this.autoSearchSoftInfoArrayList = autoSearchSoftInfoArrayList;
    }

    public String[] getSoftArray() {
        return softArray;
    }

    public void setSoftArray(String[] softArray) {
        this.softArray = softArray;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSoftIds() {
        return softIds;
    }

    public void setSoftIds(String softIds) {
        this.softIds = softIds;
    }
}
