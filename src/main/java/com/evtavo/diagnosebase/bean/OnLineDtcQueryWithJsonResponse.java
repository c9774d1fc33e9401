/*
 * Response body for an online DTC query; it adds two int fields and a list of
 * OnLineDtcWithJsonInfo entries to BaseResponse.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseResponse;

import java.util.ArrayList;

public class OnLineDtcQueryWithJsonResponse extends BaseResponse {

    private int clr_butt;
    private int dtc_dispt;
    /**
     * No default list is assigned, so getDtc_info may return null; the int fields default to 0.
     */
    private ArrayList<OnLineDtcWithJsonInfo> dtc_info;

    public int getClr_butt() {
        return clr_butt;
    }

    public void setClr_butt(int clr_butt) {
        this.clr_butt = clr_butt;
    }

    public int getDtc_dispt() {
        return dtc_dispt;
    }

    public void setDtc_dispt(int dtc_dispt) {
        this.dtc_dispt = dtc_dispt;
    }

    public ArrayList<OnLineDtcWithJsonInfo> getDtc_info() {
        return dtc_info;
    }

    public void setDtc_info(ArrayList<OnLineDtcWithJsonInfo> dtc_info) {
        this.dtc_info = dtc_info;
    }
}
