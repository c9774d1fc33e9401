package com.renvenix.diagnosemodule.bean;

/**
 * One tire of the TPMS function screen: its position (1 front left ...), the value read for it and its sensor's
 * active info, in order: status, sensor ID, ECU ID, temperature, pressure, battery.
 */
public class BasicTMPSItemBean extends BasicBean {
    private String pos;
    private String value;
    private java.util.ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo = new java.util.ArrayList<>();

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public java.util.ArrayList<BasicTMPSActiveInfo> getArrTMPSActiveInfo() {
        return arrTMPSActiveInfo;
    }

    public void setArrTMPSActiveInfo(java.util.ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo) {
        this.arrTMPSActiveInfo = arrTMPSActiveInfo;
    }

    /** One entry of the active info: its text. */
    public static class BasicTMPSActiveInfo extends BasicBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
