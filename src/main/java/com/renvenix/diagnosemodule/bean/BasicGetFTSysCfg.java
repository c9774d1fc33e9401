package com.renvenix.diagnosemodule.bean;

/**
 * The engine's request for the adapter's system configuration (UI type 28/93): mode, ROM number, hex value.
 */
public class BasicGetFTSysCfg extends com.renvenix.diagnosemodule.bean.BasicBean {

    private int mode;
    private int romNum;
    private String strHexValue;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRomNum() {
        return romNum;
    }

    public void setRomNum(int romNum) {
        this.romNum = romNum;
    }

    public String getStrHexValue() {
        return strHexValue;
    }

    public void setStrHexValue(String strHexValue) {
        this.strHexValue = strHexValue;
    }
}
