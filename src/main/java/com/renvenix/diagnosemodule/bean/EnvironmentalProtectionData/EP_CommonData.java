package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * The raw block of an emission message as the engine sends it: its type and the data as hex digits.
 */
public class EP_CommonData extends BasicBean {

    private int dataType;
    private String hexData;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getHexData() {
        return hexData;
    }

    public void setHexData(String hexData) {
        this.hexData = hexData;
    }
}
