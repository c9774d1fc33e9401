package com.renvenix.diagnosemodule.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A request of the engine to save or query data under conditions (no UI): data type and sub type, the function
 * type, the software id, the data itself and the conditions (local and online).
 */
public class BasicSaveAndQueryWithConditionBean extends BasicBean {

    private int dataType;
    /** The engine wants the condition screen shown (otherwise the app saves or queries silently). */
    private boolean bShowUI;
    private int subType;
    private int functionType;
    private String softID;
    private String dataInfo;
    private ArrayList<BasicConditionBean> arrCondition = new ArrayList<>();
    private ArrayList<BasicConditionBean> arrOnlineCondition = new ArrayList<>();

    /** One condition: its serial number and default (current) value. */
    public static class BasicConditionBean implements Serializable {
        private int sn;
        private String strDefault;
    
        public int getSn() {
            return sn;
        }
    
        public void setSn(int sn) {
            this.sn = sn;
        }
    
        public String getStrDefault() {
            return strDefault;
        }
    
        public void setStrDefault(String strDefault) {
            this.strDefault = strDefault;
        }
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public String getSoftID() {
        return softID;
    }

    public void setSoftID(String softID) {
        this.softID = softID;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public ArrayList<BasicConditionBean> getArrCondition() {
        return arrCondition;
    }

    public void setArrCondition(ArrayList<BasicConditionBean> arrCondition) {
        this.arrCondition = arrCondition;
    }

    public ArrayList<BasicConditionBean> getArrOnlineCondition() {
        return arrOnlineCondition;
    }

    public void setArrOnlineCondition(ArrayList<BasicConditionBean> arrOnlineCondition) {
        this.arrOnlineCondition = arrOnlineCondition;
    }

    public boolean isbShowUI() {
        return bShowUI;
    }

    public void setbShowUI(boolean bShowUI) {
        this.bShowUI = bShowUI;
    }
}
