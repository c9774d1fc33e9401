package com.renvenix.diagnosemodule.bean;

/**
 * One tire of the TPMS function screen: its position (1 front left ...) and the value read for it.
 */
public class BasicTMPSItemBean extends BasicBean {
    private String pos;
    private String value;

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
}
