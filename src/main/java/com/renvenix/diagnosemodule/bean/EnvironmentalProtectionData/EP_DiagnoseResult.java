package com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData;

/**
 * The result of an emission (environmental protection) check: "0" means it failed.
 */
public class EP_DiagnoseResult extends com.renvenix.diagnosemodule.bean.BasicBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
