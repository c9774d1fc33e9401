/*
 * Carries the data of one emission diagnosis: protocol type, VIN, speed, MIL lamp status as a
 * string, a list of abbreviation entries and a list of fault code freeze entries. Setters store
 * the given references as they are, and nothing here validates or derives values.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_FreezeBean;

import java.util.ArrayList;
import java.util.List;

public class ADILIEmissionDiagnoseInfo extends BaseModel {
    /**
     * Both lists stay null until their setters run; getters return the stored list itself, so
     * changes made through them show up here.
     */
    private ArrayList<AbbreviationBean> abbreviationList;
    private List<EP_FreezeBean> faultCodeInfoList;

    private String milLampStatus; //MIL状态

    private String protocalType;
    private String speed;
    private String vin;

    public ArrayList<AbbreviationBean> getAbbreviationList() {
        return abbreviationList;
    }

    public List<EP_FreezeBean> getFaultCodeInfoList() {
        return faultCodeInfoList;
    }

    public String getMilLampStatus() {
        return milLampStatus;
    }

    public String getProtocalType() {
        return protocalType;
    }

    public String getSpeed() {
        return speed;
    }

    public String getVin() {
        return vin;
    }

    public void setAbbreviationList(ArrayList<AbbreviationBean> abbreviationList) {
        this.abbreviationList = abbreviationList;
    }

    public void setFaultCodeInfoList(List<EP_FreezeBean> faultCodeInfoList) {
        this.faultCodeInfoList = faultCodeInfoList;
    }

    public void setMilLampStatus(String milLampStatus) {
        this.milLampStatus = milLampStatus;
    }

    public void setProtocalType(String protocalType) {
        this.protocalType = protocalType;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Lists are printed through their own toString, and string fields that are null appear as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ADILIEmissionReportInfo{");
        sb.append("protocalType='").append(protocalType).append('\'');
        sb.append(", vin='").append(vin).append('\'');
        sb.append(", speed='").append(speed).append('\'');
        sb.append(", milLampStatus='").append(milLampStatus).append('\'');
        sb.append(", abbreviationList=").append(abbreviationList);
        sb.append(", faultCodeInfoList=").append(faultCodeInfoList);
        sb.append('}');
        return sb.toString();
    }
}
