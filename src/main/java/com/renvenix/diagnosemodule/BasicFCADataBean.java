/*
 * A data holder that DiagnoseUIDataBusiness fills for each item of a UI_TRANS_DIAG_INFO message
 * whose data_type matches none of its other cases. The dispatch sets only funType, vin,
 * hexCertificate, hexUUID, policyType and sgwSn from the message. ecuChallenge, state and
 * arrCmdData are carried only through their accessors. The nested FCACMDData is Serializable on
 * its own and pairs a serial number with a hex command.
 */
package com.renvenix.diagnosemodule;


/**
 * The FCA secure-gateway exchange the engine passes on: the ECU challenge (hex), the ECU's state and, for signing,
 * the commands by serial number.
 */
public class BasicFCADataBean extends com.renvenix.diagnosemodule.bean.BasicBean {

    private String ecuChallenge;
    private int state;

    /** One command of the exchange: serial number and the command as hex digits. */
    public static class FCACMDData implements java.io.Serializable {
        private int sn;
        private String cmd;
    
        public int getSn() {
            return sn;
        }
    
        public void setSn(int sn) {
            this.sn = sn;
        }
    
        public String getCmd() {
            return cmd;
        }
    
        public void setCmd(String cmd) {
            this.cmd = cmd;
        }
    }

    /**
     * This field is read with optInt, so a missing funType arrives as 0.
     */
    private int funType;
    /**
     * The dispatch reads these strings with optString, so a missing key arrives as an empty string
     * rather than null.
     */
    private String vin;
    private String hexCertificate;
    private String hexUUID;
    private String policyType;
    private String sgwSn;
    /**
     * This list is null until setArrCmdData runs. The getter returns this same list, so callers
     * share it and can change it.
     */
    private java.util.ArrayList<FCACMDData> arrCmdData;

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getHexCertificate() {
        return hexCertificate;
    }

    public void setHexCertificate(String hexCertificate) {
        this.hexCertificate = hexCertificate;
    }

    public String getHexUUID() {
        return hexUUID;
    }

    public void setHexUUID(String hexUUID) {
        this.hexUUID = hexUUID;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getSgwSn() {
        return sgwSn;
    }

    public void setSgwSn(String sgwSn) {
        this.sgwSn = sgwSn;
    }

    public java.util.ArrayList<FCACMDData> getArrCmdData() {
        return arrCmdData;
    }

    public void setArrCmdData(java.util.ArrayList<FCACMDData> arrCmdData) {
        this.arrCmdData = arrCmdData;
    }

    public String getEcuChallenge() {
        return ecuChallenge;
    }

    public void setEcuChallenge(String ecuChallenge) {
        this.ecuChallenge = ecuChallenge;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
